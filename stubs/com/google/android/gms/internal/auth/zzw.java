// Stand-in for a play-services-auth service callback (merged library internal).
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzw {
    public final zzab api;
    public final TaskCompletionSource source;

    public zzw(zzab api, TaskCompletionSource source) {
        this.api = api;
        this.source = source;
    }
}
