// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener as its settings manager holds it (merged library internal).
package mobileads;

public interface InitCompleteListener {
    void onInitializationComplete(Object status);
}
