// Stand-in for the app's ad-SDK starter (no ads are loaded or shown here).
package ads;

import android.app.Activity;

import fbads.AdCallback;

public class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public void initialize(Activity activity) {
    }

    public void initialize(Activity activity, AdCallback callback) {
    }
}
