// Stand-in for a measurement library's stored trigger URI.
package measurement;

public class TriggerUriRecord {
    public TriggerUriRecord(String uri, long timestampMillis, int source) {
    }
}
