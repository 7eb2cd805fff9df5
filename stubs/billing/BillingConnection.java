// Stand-in for Play Billing's service connection of a client: reports the connection result.
package billing;

import android.util.Log;

public class BillingConnection {
    public BillingClient client;

    public void reportResult(BillingResult result) {
        Log.d("BillingClient", "Billing setup finished: " + result);
    }
}
