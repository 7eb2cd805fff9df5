/*
 * Timeout path for a purchases query: logs a SERVICE_TIMEOUT failure, then gives the listener
 * SERVICE_TIMEOUT together with the value from zzai.zzk().
 */
package billing;

import com.google.android.gms.internal.play_billing.zzai;

public final class PurchasesFallbackRunnable implements Runnable {
    public final BillingClient client;
    public final PurchasesResponseListener listener;

    public PurchasesFallbackRunnable(BillingClient client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The failure is logged before the listener runs, so it is recorded even if the listener
        // throws.
        BillingClient client = this.client;
        client.logEvent(
                BillingLogger.failure(24, 9, BillingResults.SERVICE_TIMEOUT));

        BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
        zzai zzk = zzai.zzk();
        listener.onQueryPurchasesResponse(billingResult, zzk);
    }
}
