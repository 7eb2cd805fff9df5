/*
 * Callable that asks the billing service for a buy intent. The service call runs only when call()
 * runs, not at construction.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzs;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClient client;
    public final Bundle extras;
    public final int apiVersion;
    public final String sku;
    public final String type;

    /**
     * The PendingOperation argument is accepted but not stored.
     */
    public BuyIntentCallable(BillingClient client, int apiVersion, String sku, String skuType, PendingOperation pendingOperation, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = skuType;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        zzs service = this.client.service;
        int i = this.apiVersion;

        String skuId = this.sku;
        String skuType = this.type;
        Bundle bundle = this.extras;
        return service.zzg(i, this.client.context.getPackageName(), skuId, skuType, null, bundle);
    }
}
