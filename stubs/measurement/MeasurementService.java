// Stand-in for a measurement library's service: holds its components (members that billing.PurchaseQueryTask uses).
package measurement;

public class MeasurementService {
    public final AppLogger logger = new AppLogger();
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final ConfigStore configStore = new ConfigStore();
    public final AppDatabase database = new AppDatabase(logger);
    public ClientSession clientSession = new ClientSession();

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        checkComponent(component);
    }

    public void ensureInitialized() {
        checkComponent(clientSession);
    }

    public void prepare() {
        ensureInitialized();
    }

    public WorkerScheduler getScheduler() {
        return scheduler;
    }

    public ConfigStore getConfig() {
        return configStore;
    }

    public AppLogger getLogger() {
        return logger;
    }

    public AppLogger zzj() {
        return logger;
    }
}
