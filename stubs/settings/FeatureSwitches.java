// Stand-in for Crashlytics' Settings.FeatureFlagData (merged library internal).
package settings;

public class FeatureSwitches {
    public FeatureSwitches(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
