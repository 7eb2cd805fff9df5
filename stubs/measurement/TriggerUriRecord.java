// Stand-in for a measurement library's stored trigger URI.
package measurement;

public class TriggerUriRecord {
    public final String uri;
    public final long timestampMillis;
    public final int source;

    public TriggerUriRecord(String uri, long timestampMillis, int source) {
        this.uri = uri;
        this.timestampMillis = timestampMillis;
        this.source = source;
    }
}
