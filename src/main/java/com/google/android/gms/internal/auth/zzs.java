/*
 * Performs one service call with four stored values: accept casts the client to zzi and the task
 * source to TaskCompletionSource, then calls zzf on the service with a new zzw built from the zzab
 * and the source, followed by the Account, scope string and extras Bundle as stored.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import o7.w_2;

import p7.h_2;

public final class zzs implements w_2 {
    public final zzab zza;
    public final Account zzb;
    public final String zzc;
    public final Bundle zzd;

    public zzs(zzab api, Account account, String scope, Bundle extras) {
        this.zza = api;
        this.zzb = account;
        this.zzc = scope;
        this.zzd = extras;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        zzab api = this.zza;
        Account account = this.zzb;
        String scope = this.zzc;
        Bundle extras = this.zzd;
        h_2 serviceClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;

        zzp authService = (zzp) serviceClient.getService();
        authService.zzf(new zzw(api, taskCompletionSource), account, scope, extras);
    }
}
