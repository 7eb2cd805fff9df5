// Stand-in for Play Billing's BillingResult builder holder.
package results;

public class ResponseParseResult {
    public ResponseParseResult(Object value) {
    }
}
