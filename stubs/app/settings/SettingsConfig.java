// Stand-in for a merged library's settings configuration type.
package app.settings;

public class SettingsConfig {
}
