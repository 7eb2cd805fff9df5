/*
 * Mutable pair of a response code and a debug message. The code's display text in toString comes
 * from zzb.zzh.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzb;

import results.ResponseParseResult;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    /**
     * Returns a new ResponseParseResult built with a null argument.
     */
    public static ResponseParseResult builder() {
        return new ResponseParseResult(null);
    }

    @Override
    public final String toString() {
        return "Response Code: " + zzb.zzh(responseCode) + ", Debug Message: " + debugMessage;
    }
}
