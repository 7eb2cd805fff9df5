// Stand-in for play-services-auth's service client (merged library internal); no account service here.
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

public class zzi extends p7.h_2 {
    public zzi(Context context, Looper looper, p7.k_2 settings, o7.h_2 callbacks, o7.s_2 failedListener) {
    }

    @Override
    public Object getService() {
        throw new IllegalStateException("Not connected");
    }
}
