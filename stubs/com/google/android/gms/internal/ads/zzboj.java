// Stand-in for the Mobile Ads SDK's interstitial loader (merged library internal): no ads here, so nothing loads.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.interstitial.InterstitialLoadCallback;

public class zzboj {
    public final Context context;
    public final String adUnitId;

    public zzboj(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Object requestData, InterstitialLoadCallback callback) {
    }
}
