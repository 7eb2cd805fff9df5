// Stand-in for Crashlytics' uncaught-exception handling task (merged library internal): records the crash in the log file.
package app.dispatch;

import java.util.concurrent.Callable;

import settings.SettingsSource;

public class UncaughtExceptionTask implements Callable {
    final CrashController controller;
    final long timestamp;
    final Throwable error;
    final Thread thread;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable error, Thread thread, SettingsSource settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Object call() {
        controller.exceptionHandler.handlingException.set(true);
        try {
            // Only a log line is written here; Crashlytics persists a full fatal crash report.
            controller.logStore.logFile.writeToLog(timestamp, "Uncaught " + error + " on " + thread.getName());
            controller.exceptionEvents.add(String.valueOf(error));
        } finally {
            controller.exceptionHandler.handlingException.set(false);
        }
        return null;
    }
}
