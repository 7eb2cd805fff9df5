// Stand-in for a measurement library's host of the scheduler and logger.
package measurement;

public class ServiceHost {
    public WorkerScheduler scheduler;
    public AppLogger logger;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
