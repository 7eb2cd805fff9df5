/*
 * Builds the client for this API: buildClient returns a new zzi made from the context, looper,
 * client settings and both connection listeners.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import n7.a_2;
import n7.g_2;

import o7.h_2;
import o7.s_2;

import p7.k_2;

final class zzv extends a_2 {
    public zzv() {}

    @Override
    public final g_2 buildClient(Context context, Looper looper, k_2 clientSettings, Object options, h_2 connectionCallbacks, s_2 connectionFailedListener) {
        return new zzi(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
