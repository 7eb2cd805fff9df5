// Stand-in for play-services-auth's token request (merged library internal).
package com.google.android.gms.internal.auth;

public class zzbw {
}
