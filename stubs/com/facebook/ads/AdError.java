// Stand-in for Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
