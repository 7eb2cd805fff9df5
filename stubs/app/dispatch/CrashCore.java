// Stand-in for Crashlytics' CrashlyticsCore (merged library internal).
package app.dispatch;

import settings.SettingsSource;

public class CrashCore {
    public final CrashWorkers workers = new CrashWorkers();
    public final CrashController controller = new CrashController(workers);
    public SettingsSource settings;

    public void runInitialization(SettingsSource source) {
        settings = source;
        controller.logStore.logFile.writeToLog(System.currentTimeMillis(), "Initialized");
    }
}
