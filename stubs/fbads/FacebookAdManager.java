// Stand-in for the app's Audience Network ad manager: no ad is ever available.
package fbads;

import android.app.Activity;

import com.database.entity.UserDetail;
import com.facebook.ads.AdError;

public class FacebookAdManager {
    private static final FacebookAdManager instance = new FacebookAdManager();
    public UserDetail userDetail;

    public static FacebookAdManager getInstance() {
        return instance;
    }

    public void loadAd(Activity activity, AdCallback callback) {
        callback.onAdError(new AdError(1001, "No ad available"));
    }
}
