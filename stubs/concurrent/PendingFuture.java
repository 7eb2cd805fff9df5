// Stand-in for Guava's ListenableFuture (merged library internal).
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface PendingFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
