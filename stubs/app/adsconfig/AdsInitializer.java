// Stand-in for the Mobile Ads SDK's debug-logging refresh (merged library internal; not the app's ads initializers).
package app.adsconfig;

import android.content.Context;
import android.util.Log;

import app.debugstate.DebugSettings;

public final class AdsInitializer {
    public static void update(Context context) {
        synchronized (DebugSettings.lock) {
            DebugSettings.debugEnabled = Log.isLoggable("Ads", Log.DEBUG);
            DebugSettings.logEnabled = Log.isLoggable("Ads", Log.INFO);
        }
    }
}
