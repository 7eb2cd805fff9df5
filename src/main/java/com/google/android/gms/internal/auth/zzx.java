/*
 * Completes a task from a Status: onResult passes the status, a null value and the stored
 * TaskCompletionSource to the static zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import o7.j_2;

final class zzx extends j_2 {
    final TaskCompletionSource zza;

    public zzx(zzab api, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        zzab.zzf(status, null, this.zza);
    }
}
