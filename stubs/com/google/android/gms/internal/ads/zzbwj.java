// Stand-in for the Mobile Ads SDK's error reporter (merged library internal): logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class zzbwj {
    public static zzbwj zza(Context context) {
        return new zzbwj();
    }

    public void zzh(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
