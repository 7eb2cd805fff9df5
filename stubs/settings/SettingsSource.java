// Stand-in for Crashlytics' SettingsProvider (merged library internal).
package settings;

public interface SettingsSource {
}
