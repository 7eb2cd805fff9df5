// Stand-in for the app's interstitial ad loader: no ad shows, the screen ends without one.
package adloader;

import android.app.Activity;
import android.content.Intent;

public class AdLoader {
    public static void showAd(Activity activity, Intent next, boolean ignored) {
        if (next != null) {
            activity.startActivity(next);
        }
        activity.finish();
    }

    public static void showFacebookAd(Activity activity) {
        activity.finish();
    }
}
