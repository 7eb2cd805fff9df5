/*
 * Reports an ad's load, load failure with its AdError, click, close and impression.
 */
package ads;

import com.facebook.ads.AdError;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();
}
