// Stand-in for play-services-base's Api (merged library internal).
package app.api;

import app.client.ClientBuilder;

public class ApiSpec {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final ApiClientKey clientKey;

    public ApiSpec(String name, ClientBuilder clientBuilder, ApiClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
