// Stand-in for a play-services-auth service callback (merged library internal).
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzy {
    public zzy(zzab api, TaskCompletionSource source) {
    }
}
