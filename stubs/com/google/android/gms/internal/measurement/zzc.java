// Stand-in for measurement's event-evaluation error (merged library internal).
package com.google.android.gms.internal.measurement;

public class zzc extends Exception {
    public zzc(String message) {
        super(message);
    }
}
