// Stand-in for Crashlytics' Settings (merged library internal).
package settings;

public class CrashSettings {
    public final long expiresAtMillis;
    public final SessionLimits session;
    public final FeatureSwitches features;
    public final int settingsVersion, cacheDuration, backoffStepSeconds;
    public final double uploadRatePerMinute, backoffBase;

    public CrashSettings(long expiresAtMillis, SessionLimits session, FeatureSwitches features, int settingsVersion, int cacheDuration,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
