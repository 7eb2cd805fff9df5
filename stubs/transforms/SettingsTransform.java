// Stand-in for Crashlytics' SettingsJsonTransform (merged library internal).
package transforms;

import app.dispatch.TimeProvider;
import settings.CrashSettings;
import settings.FeatureSwitches;
import settings.SessionLimits;

public class SettingsTransform {
    public final int kind;

    public SettingsTransform(int kind) {
        this.kind = kind;
    }

    public static CrashSettings defaultSettings(TimeProvider time) {
        return new CrashSettings(time.getCurrentTimeMillis() + 3600 * 1000L, new SessionLimits(8, 4),
                new FeatureSwitches(true, false, false), 0, 3600, 10.0, 1.2, 60);
    }
}
