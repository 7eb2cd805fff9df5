// Stand-in for the Mobile Ads SDK's logger (merged library internal): writes to android.util.Log.
package app.elnobex;

import android.util.Log;

public final class DebugLogger {
    static final String TAG = "Ads";

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
