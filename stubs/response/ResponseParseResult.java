// Stand-in for Play Billing's parsed service response: the result and its log reason code.
package response;

public class ResponseParseResult {
    public final Object result;
    public final int code;

    public ResponseParseResult(Object result, int code) {
        this.result = result;
        this.code = code;
    }
}
