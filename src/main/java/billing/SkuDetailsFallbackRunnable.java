/*
 * Timeout path for a SKU details query: logs a SERVICE_TIMEOUT failure through the client, then
 * reports SERVICE_TIMEOUT with a null list.
 */
package billing;

public final class SkuDetailsFallbackRunnable implements Runnable {
    public final BillingClient client;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsFallbackRunnable(BillingClient client, SkuDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingClient client = this.client;
        client.logEvent(
                BillingLogger.failure(24, 8, BillingResults.SERVICE_TIMEOUT));
        BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
        // The listener gets null, not an empty list.
        listener.onSkuDetailsResponse(billingResult, null);
    }
}
