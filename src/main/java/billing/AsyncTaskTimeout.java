/*
 * Cancels a Future that is still pending when this runs, interrupting it, logs that the task took
 * too long, then runs an optional callback. A Future that already finished or was cancelled is
 * left alone and the callback is skipped.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

public final class AsyncTaskTimeout implements Runnable {
    public final Future future;
    /**
     * May be null; run() then only cancels and logs.
     */
    public final Runnable callback;

    public AsyncTaskTimeout(Future future, Runnable callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Future future2 = future;
        // Avoid posting the error callback if task is already done or cancelled.
        if (future2.isDone() || future2.isCancelled()) {
            return;
        }

        future2.cancel(true);
        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
        Runnable callback2 = callback;
        if (callback2 != null) {
            callback2.run();
        }
    }
}
