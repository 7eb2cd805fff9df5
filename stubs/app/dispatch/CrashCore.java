// Stand-in for Crashlytics' CrashlyticsCore (merged library internal).
package app.dispatch;

import settings.SettingsSource;

/**
 * Ignores the settings source, unlike Crashlytics, which reads settings from it.
 */
public class CrashCore {
    public final CrashWorkers workers = new CrashWorkers();
    public final CrashController controller = new CrashController(workers);

    public void runInitialization(SettingsSource source) {
        controller.logStore.logFile.writeToLog(System.currentTimeMillis(), "Initialized");
    }
}
