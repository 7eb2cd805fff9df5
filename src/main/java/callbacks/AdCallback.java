package callbacks;

import com.facebook.ads.AdError;

/** Ad events a screen can receive. */
public interface AdCallback {
    void onAdLoaded();

    void onAdDisplayed();

    void onAdDismissed();

    void onAdError(AdError adError);

    void onAdClicked();
}
