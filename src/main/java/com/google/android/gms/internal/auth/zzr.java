/*
 * Performs one service call for a task: accept casts the client to zzi and the task source to
 * TaskCompletionSource, then calls zzg on the service with a new zzaa wrapping the stored zzab and
 * that source, plus the stored Account.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.tasks.TaskCompletionSource;

import o7.w_2;

import p7.h_2;

public final class zzr implements w_2 {
    public final zzab zza;
    public final Account zzb;

    public zzr(zzab api, Account account) {
        this.zza = api;
        this.zzb = account;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        zzab api = this.zza;
        Account account = this.zzb;
        h_2 serviceClient = (zzi) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        ((zzp) serviceClient.getService()).zzg(new zzaa(api, source), account);
    }
}
