// Stand-in for a play-services-auth service callback (merged library internal).
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzaa {
    public zzaa(zzab api, TaskCompletionSource source) {
    }
}
