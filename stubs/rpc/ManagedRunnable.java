// Stand-in for gRPC's SynchronizationContext.ManagedRunnable (merged library internal).
package rpc;

public class ManagedRunnable implements Runnable {
    public Runnable task;
    public volatile boolean cancelled;

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
