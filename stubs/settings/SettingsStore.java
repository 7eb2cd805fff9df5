// Stand-in for Crashlytics' SettingsController (merged library internal): holds the current settings.
package settings;

public class SettingsStore implements SettingsSource {
}
