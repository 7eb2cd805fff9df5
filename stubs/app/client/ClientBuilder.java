// Stand-in for play-services-base's Api.AbstractClientBuilder (merged library internal).
package app.client;

public class ClientBuilder {
    public ClientBuilder(int kind) {
    }
}
