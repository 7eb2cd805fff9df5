// Stand-in for a measurement library's logged event.
package measurement;

public class ServiceCallback {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public ServiceCallback(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + (params == null ? null : params.bundle);
    }
}
