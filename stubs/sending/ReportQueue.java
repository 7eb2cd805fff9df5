// Stand-in for Crashlytics' ReportQueue (merged library internal): reports go to a local list, never the network.
package sending;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import reports.CrashReport;

public class ReportQueue {
    public final Counter droppedCounter = new Counter();
    public double ratePerMinute;
    public double retryBase;
    public int capacity;
    public final List<CrashReport> queued = new ArrayList<>();
    public final List<CrashReport> sent = new ArrayList<>();

    public static class Counter {
        public final AtomicInteger count = new AtomicInteger();
    }

    /**
     * Completes the task at once, whereas Crashlytics' queue completes it only when the transport
     * reports the send's outcome.
     */
    public synchronized void sendReport(CrashReport report, TaskCompletionSource source) {
        queued.remove(report);
        sent.add(report);
        source.trySetResult(report);
    }

    public synchronized double queueUsage() {
        return capacity == 0 ? 0 : (double) queued.size() / capacity;
    }
}
