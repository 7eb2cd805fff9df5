/*
 * Timeout path for a consume request: logs a failure with SERVICE_TIMEOUT through the client, then
 * reports SERVICE_TIMEOUT to the listener.
 */
package billing;

import callbacks.ConsumeCallback;

public final class ConsumeFallbackRunnable implements Runnable {
    public final BillingClient client;
    public final ConsumeParams purchase;
    public final ConsumeResponseListener listener;

    public ConsumeFallbackRunnable(BillingClient client, ConsumeResponseListener listener, ConsumeParams purchase) {
        this.client = client;
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        // Logging happens before the listener call, so the failure is recorded even if the
        // listener throws.
        BillingClient client = this.client;
        client.logEvent(
                BillingLogger.failure(24, 4, BillingResults.SERVICE_TIMEOUT));

        ConsumeParams purchase = this.purchase;
        String purchaseToken = purchase.purchaseToken;
        BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
        ((ConsumeCallback) listener).onConsumed(billingResult);
    }
}
