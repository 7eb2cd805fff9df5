// Stand-in for gRPC's SynchronizationContext (merged library internal): runs queued tasks in order, one drainer at a time.
package rpc;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class SyncContext {
    final Queue<ManagedRunnable> queue = new ConcurrentLinkedQueue<>();
    final AtomicReference<Thread> drainer = new AtomicReference<>();

    public void execute(ManagedRunnable task) {
        queue.add(task);
        do {
            if (!drainer.compareAndSet(null, Thread.currentThread())) {
                return;
            }
            try {
                ManagedRunnable next;
                while ((next = queue.poll()) != null) {
                    next.run();
                }
            } finally {
                drainer.set(null);
            }
        } while (!queue.isEmpty());
    }
}
