// Stand-in for the app's Audience Network ad callback.
package fbads;

import com.facebook.ads.AdError;

public interface AdCallback {
    void onAdShown();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdClicked();

    void onAdLoaded();
}
