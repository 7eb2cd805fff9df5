// Stand-in for the Mobile Ads SDK's adapter-creator binder (merged library internal).
package com.google.android.gms.internal.ads;

public class zzbrb {
}
