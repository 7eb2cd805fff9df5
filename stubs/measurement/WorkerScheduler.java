// Stand-in for a measurement library's worker-thread scheduler.
package measurement;

public class WorkerScheduler {
    public Thread worker;

    public void checkOnWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureReady() {
        checkOnWorkerThread();
    }
}
