// Stand-in for Crashlytics' Settings (merged library internal).
package settings;

public class CrashSettings {
    public CrashSettings(long expiresAtMillis, SessionLimits session, FeatureSwitches features, int settingsVersion, int cacheDuration,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
    }
}
