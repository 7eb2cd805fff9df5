// Stand-in for the Mobile Ads SDK's flag registry (merged library internal).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbep {
    public static final Object zzlf = "gads:init:init_on_bg_thread";

    public static void zza(Context context) {
    }
}
