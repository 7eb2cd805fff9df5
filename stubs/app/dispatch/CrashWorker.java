// Stand-in for Crashlytics' CrashlyticsWorker (merged library internal): one background thread.
package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashWorker {
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "crash-worker");
        thread.setDaemon(true);
        return thread;
    });

    public Task submitTask(Callable callable) {
        return Tasks.call(executor, callable);
    }

    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }
}
