/*
 * Performs one service call for a task: accept casts the client to zzi and the task source to
 * TaskCompletionSource, then calls zze on the service with a new zzz wrapping the stored zzab and
 * that source, plus the stored b_2 request.
 */
package com.google.android.gms.internal.auth;

import c7.b_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import o7.w_2;

import p7.h_2;

public final class zzu implements w_2 {
    public final zzab zza;
    public final b_2 zzb;

    public zzu(zzab api, b_2 request) {
        this.zza = api;
        this.zzb = request;
    }

    @Override
    public final void accept(Object apiClient, Object taskSource) {
        zzab api = this.zza;
        b_2 request = this.zzb;
        h_2 authClient = (zzi) apiClient;

        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;

        zzz callback = new zzz(api, taskCompletionSource);
        zzp authService = (zzp) authClient.getService();
        authService.zze(callback, request);
    }
}
