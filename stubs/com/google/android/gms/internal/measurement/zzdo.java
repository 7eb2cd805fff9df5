// Stand-in for measurement's result receiver (merged library internal).
package com.google.android.gms.internal.measurement;

public interface zzdo {
    void zza(String value);
}
