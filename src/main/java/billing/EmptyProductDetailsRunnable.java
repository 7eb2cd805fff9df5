/*
 * Timeout path for a product details query: logs a SERVICE_TIMEOUT failure, then gives the
 * listener that result with a new empty list.
 */
package billing;

import app.compat.ProductsListener;

import java.util.ArrayList;

public final class EmptyProductDetailsRunnable implements Runnable {
    public final BillingClient client;
    public final ProductDetailsResponseListener listener;

    public EmptyProductDetailsRunnable(BillingClient client, ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingClient client = this.client;
        BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
        client.logEvent(BillingLogger.failure(24, 7, billingResult));

        // An empty list, not null, so the listener can iterate it.
        ArrayList arrayList = new ArrayList();
        ((ProductsListener) listener).onProductDetailsResponse(billingResult, arrayList);
    }
}
