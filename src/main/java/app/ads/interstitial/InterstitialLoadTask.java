/*
 * Runnable that loads an interstitial ad from its stored inputs: run creates a zzboj for the
 * context and ad unit id, then hands it the request's requestData and the callback through zza.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.zzboj;
import com.google.android.gms.internal.ads.zzbwj;

import app.ads.AdLoadRequest;

public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdLoadRequest request;
    public final InterstitialLoadCallback callback;

    public InterstitialLoadTask(
        final Context context,
        final String adUnitId,
        final AdLoadRequest request,
        final InterstitialLoadCallback callback
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            zzboj loader = new zzboj(context, adUnitId);
            loader.zza(request.requestData, callback);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught, and it is reported under the tag
            // "InterstitialAd.load"; any other exception still reaches whoever runs the task.
            zzbwj.zza(context).zzh(e, "InterstitialAd.load");
        }
    }
}
