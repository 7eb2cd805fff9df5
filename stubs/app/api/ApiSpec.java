// Stand-in for play-services-base's Api (merged library internal).
package app.api;

import app.client.ClientBuilder;

public class ApiSpec {
    public ApiSpec(String name, ClientBuilder clientBuilder, ApiClientKey clientKey) {
    }
}
