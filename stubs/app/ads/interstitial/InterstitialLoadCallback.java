// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (merged library internal).
package app.ads.interstitial;

public class InterstitialLoadCallback {
}
