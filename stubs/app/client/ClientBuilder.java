// Stand-in for play-services-base's Api.AbstractClientBuilder (merged library internal).
package app.client;

public class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
