// Stand-in for Play Billing's BillingResult builder holder.
package results;

public class ResponseParseResult {
    public Object value;

    public ResponseParseResult(Object value) {
        this.value = value;
    }
}
