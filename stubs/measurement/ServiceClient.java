// Stand-in for measurement's client of the service (merged library internal): preferences and identity kept in memory.
package measurement;

import com.google.android.gms.internal.measurement.zzdo;

public class ServiceClient {
    public MeasurementServiceApi service;
    public final AppLogger logger = new AppLogger();
    final Prefs prefs = new Prefs();
    final IdentityStore identityStore = new IdentityStore();
    final Engine engine = new Engine();

    public static class Prefs {
        public final ConsentSettings consent = new ConsentSettings();
        public final StringPref appInstanceId = new StringPref();

        public ConsentSettings consentSettings() {
            return consent;
        }
    }

    public static class ConsentSettings {
        public boolean analyticsStorage = true;

        public boolean allowsAnalyticsStorage() {
            return analyticsStorage;
        }
    }

    public static class StringPref {
        public String value;

        public void set(String value) {
            this.value = value;
        }
    }

    public static class IdentityStore {
        public String appInstanceId;

        public void setAppInstanceId(String id) {
            appInstanceId = id;
        }
    }

    public static class Engine {
        public void returnString(String value, zzdo receiver) {
            receiver.zza(value);
        }
    }

    public Prefs prefs() {
        return prefs;
    }

    public IdentityStore identityStore() {
        return identityStore;
    }

    public Engine engine() {
        return engine;
    }

    public AppLogger zzj() {
        return logger;
    }

    public void onServiceCallSucceeded() {
    }
}
