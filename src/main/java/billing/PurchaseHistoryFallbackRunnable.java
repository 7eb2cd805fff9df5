/*
 * Timeout path for a purchase history query: logs a SERVICE_TIMEOUT failure through the client,
 * then reports SERVICE_TIMEOUT to the listener with a null history.
 */
package billing;

public final class PurchaseHistoryFallbackRunnable implements Runnable {
    public final BillingClient client;
    public final PurchaseHistoryResponseListener listener;

    public PurchaseHistoryFallbackRunnable(BillingClient client, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingClient client = this.client;
        client.logEvent(
                BillingLogger.failure(24, 11, BillingResults.SERVICE_TIMEOUT));
        BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
        // The listener gets null, not an empty list, so it must check before use.
        listener.onPurchaseHistoryResponse(billingResult, null);
    }
}
