// Stand-in for a measurement library's client session: ready once its host is set.
package measurement;

public class ClientSession {
    public Object host;

    public void ensureReady() {
        if (host == null) {
            throw new IllegalStateException("Client session has no host");
        }
    }
}
