// Stand-in for a measurement library feature gate (trigger URIs); off here.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static boolean zza() {
        return false;
    }
}
