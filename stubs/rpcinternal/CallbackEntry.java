// Stand-in for gRPC's ConnectivityStateManager.Listener (merged library internal): runs the callback on its executor.
package rpcinternal;

import java.util.concurrent.Executor;

public class CallbackEntry {
    public final Runnable callback;
    public final Executor executor;

    public CallbackEntry(Runnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void runInExecutor() {
        executor.execute(callback);
    }
}
