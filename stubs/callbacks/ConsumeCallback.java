// Stand-in for Play Billing's consume callback.
package callbacks;

import billing.BillingResult;

public interface ConsumeCallback {
    void onConsumed(BillingResult result);
}
