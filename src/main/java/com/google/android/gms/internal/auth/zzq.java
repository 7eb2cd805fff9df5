/*
 * Performs one service call for a task: accept casts the client to zzi and the task source to
 * TaskCompletionSource, then calls zzh on the service with a new zzy built from the stored zzab
 * and source, plus the stored key.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import o7.w_2;

import p7.h_2;

public final class zzq implements w_2 {
    public final zzab zza;
    public final String zzb;

    public zzq(zzab api, String key) {
        this.zza = api;
        this.zzb = key;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        zzab api = this.zza;
        String key = this.zzb;
        h_2 serviceClient = (zzi) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;

        ((zzp) serviceClient.getService()).zzh(new zzy(api, source), key);
    }
}
