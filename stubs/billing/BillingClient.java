// Stand-in for the Play Billing client (BillingClientImpl): talks to LocalPlayService in this process.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzs;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClient {
    public Context context;
    public zzs service;
    public int connectionState;
    public String libraryVersion = "6.0.1";
    public String queryOption = libraryVersion;
    public boolean supportsApiVersion20, pendingPurchasesSupported, pendingSubscriptionsSupported, extraParamsSupported,
            latestApiSupported, purchaseHistorySupported, subscriptionsSupported, multiItemSupported, productDetailsSupported,
            alternativeBillingEnabled, offerTokensSupported, packageNameSupported;
    public FeatureFlag featureFlag = new FeatureFlag(false);
    public Handler handler = new Handler(Looper.getMainLooper());
    public PurchasesReceiver purchasesReceiver;
    private ExecutorService executor;

    /**
     * This connects at once to an in-process LocalPlayService and marks every feature supported.
     * It takes no listener. Play Billing instead binds to the Play Store service asynchronously
     * and reports the outcome through a listener.
     */
    public void startConnection(Context context) {
        this.context = context.getApplicationContext();
        service = new LocalPlayService(this.context);
        connectionState = 2;
        supportsApiVersion20 = pendingPurchasesSupported = pendingSubscriptionsSupported = extraParamsSupported = latestApiSupported =
                purchaseHistorySupported = subscriptionsSupported = multiItemSupported = productDetailsSupported =
                offerTokensSupported = packageNameSupported = true;
    }

    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    public void logEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    public void deliverResult(BillingResult result) {
        purchasesReceiver.listener.onPurchasesUpdated(result, null);
    }

    public synchronized Future submit(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        Future future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(new AsyncTaskTimeout(future, onTimeout), timeoutMs);
        }
        return future;
    }
}
