/*
 * Performs one service call: accept casts the client to zzi, gets its service as zzp and calls zzd
 * with the stored zzbw and a new zzx, whose onResult passes the returned Status to zzab.zzf with
 * the TaskCompletionSource.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import o7.w_2;

import p7.h_2;

public final class zzt implements w_2 {
    public final zzab zza;
    public final zzbw zzb;

    public zzt(zzab tokenApi, zzbw item) {
        this.zza = tokenApi;
        this.zzb = item;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        zzab tokenApi = this.zza;
        zzbw item = this.zzb;
        h_2 authClient = (zzi) client;
        TaskCompletionSource tcs = (TaskCompletionSource) taskSource;
        ((zzp) authClient.getService()).zzd(new zzx(tokenApi, tcs), item);
    }
}
