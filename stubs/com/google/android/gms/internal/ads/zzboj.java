// Stand-in for the Mobile Ads SDK's interstitial loader (merged library internal): no ads here, so nothing loads.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.interstitial.InterstitialLoadCallback;

public class zzboj {
    public zzboj(Context context, String adUnitId) {
    }

    public void zza(Object requestData, InterstitialLoadCallback callback) {
    }
}
