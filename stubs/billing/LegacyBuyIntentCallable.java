// Stand-in for Play Billing's buy-intent call for clients without extra params.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class LegacyBuyIntentCallable implements Callable {
    public final BillingClient client;
    public final String sku;
    public final String type;

    public LegacyBuyIntentCallable(BillingClient client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        return client.service.zzg(3, client.context.getPackageName(), sku, type, null, new Bundle());
    }
}
