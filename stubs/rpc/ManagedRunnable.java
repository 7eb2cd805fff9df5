// Stand-in for gRPC's SynchronizationContext.ManagedRunnable (merged library internal).
package rpc;

public class ManagedRunnable implements Runnable {
    public final Runnable task;
    public volatile boolean cancelled;

    public ManagedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
