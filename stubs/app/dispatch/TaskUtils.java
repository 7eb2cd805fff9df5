// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread (merged library internal).
package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils {
    public static Object awaitTask(Task task) throws InterruptedException, TimeoutException {
        try {
            return Tasks.await(task, 4, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
