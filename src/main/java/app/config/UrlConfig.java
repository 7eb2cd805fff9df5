/*
 * Immutable bundle of a URL, its ConnectionConfig and a label, all set once by the constructor.
 */
package app.config;

import java.net.URL;

import app.remote.ConnectionConfig;

public final class UrlConfig {
    public UrlConfig(URL url, ConnectionConfig config, String label) {
        this.url = url;
        this.config = config;
        this.label = label;
    }

    public final URL url;
    public final ConnectionConfig config;
    public final String label;
}
