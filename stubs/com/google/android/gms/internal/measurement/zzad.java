// Stand-in for measurement's evaluated event (merged library internal).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class zzad {
    public final String name;
    public final long timestamp;
    public final Map params;

    public zzad(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    public String zzb() {
        return name;
    }
}
