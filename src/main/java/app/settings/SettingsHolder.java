/*
 * Immutable wrapper around one SettingsConfig; class loading also sets the constant defaultValue
 * to 0.
 */
package app.settings;

import app.common.IndexedFactory;

public final class SettingsHolder {

    public final SettingsConfig config;

    public SettingsHolder(SettingsConfig config) {
        this.config = config;
    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new IndexedFactory(14);
    }
}
