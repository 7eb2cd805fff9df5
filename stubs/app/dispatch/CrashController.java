// Stand-in for Crashlytics' CrashlyticsController (merged library internal): logs and reports stay local.
package app.dispatch;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class CrashController {
    public final CrashWorkers workers;
    public final ReportSender reportSender = new ReportSender();
    public final TaskCompletionSource reportsHandled = new TaskCompletionSource();
    public final CrashExceptionHandler exceptionHandler = new CrashExceptionHandler();
    public final LogStore logStore = new LogStore();
    public final List<String> exceptionEvents = new ArrayList<>();

    public CrashController(CrashWorkers workers) {
        this.workers = workers;
    }

    public static class ReportSender {
        public final List<Object> sent = new ArrayList<>();

        /**
         * Only records the settings on the given worker, so it runs in that worker's order. Unlike
         * Crashlytics, no report is read from disk or sent anywhere.
         */
        public void sendReports(Object settings, CrashWorker worker) {
            worker.submit(() -> {
                synchronized (sent) {
                    sent.add(settings);
                }
            });
        }
    }

    public static class LogStore {
        public final LogFile logFile = new LogFile();
    }

    public static class LogFile {
        public final List<String> lines = new ArrayList<>();

        public synchronized void writeToLog(long timestamp, String message) {
            lines.add(timestamp + " " + message);
        }
    }

    public static void logAppExceptionEvents(CrashController controller) {
        synchronized (controller.exceptionEvents) {
            for (String event : controller.exceptionEvents) {
                Log.i("FirebaseCrashlytics", "App exception event: " + event);
            }
            controller.exceptionEvents.clear();
        }
    }
}
