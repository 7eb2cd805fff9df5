// Stand-in for Crashlytics' Settings.FeatureFlagData (merged library internal).
package settings;

public class FeatureSwitches {
    public final boolean collectReports, collectAnrs, collectBuildIds;

    public FeatureSwitches(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
