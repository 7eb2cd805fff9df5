// Stand-in for a measurement library's service: holds its components (members that billing.PurchaseQueryTask uses).
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementService {
    public final AppLogger logger = new AppLogger();
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final ConfigStore configStore = new ConfigStore();
    public final AppDatabase database = new AppDatabase(logger);
    public ClientSession clientSession = new ClientSession();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final List<ServiceCallback> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final Map<String, ConditionalUserProperty> conditionalProperties = new HashMap<>();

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

    public synchronized void logEvent(ServiceCallback event, AppMetadata app) {
        events.add(event);
        logger.verbose.logForApp(AppLogger.wrapAppId(app.appId), "Logging event", event);
    }

    public synchronized void logEventForApp(ServiceCallback event, String appId) {
        events.add(event);
        logger.verbose.logForApp(AppLogger.wrapAppId(appId), "Logging event", event);
    }

    public synchronized void setUserProperty(UserProperty property, AppMetadata app) {
        userProperties.put(property.name, property.getValue());
    }

    public synchronized void removeUserProperty(String name, AppMetadata app) {
        userProperties.remove(name);
    }

    public synchronized void setConditionalProperty(ConditionalUserProperty property, AppMetadata app) {
        conditionalProperties.put(property.userProperty.name, property);
    }

    public synchronized void removeConditionalProperty(ConditionalUserProperty property, AppMetadata app) {
        conditionalProperties.remove(property.userProperty.name);
    }
}
