// Stand-in for the Mobile Ads SDK's start-up thread flags (merged library internal): both off here.
package com.google.android.gms.internal.ads;

public final class zzbgi {
    public static final Flag zza = new Flag(false), zzb = new Flag(false);

    public static final class Flag {
        final boolean value;

        Flag(boolean value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
