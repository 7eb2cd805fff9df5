// Stand-in for Audience Network's SDK start (no ads here, nothing to start).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
