// Stand-in for the Mobile Ads SDK's initialization listener binder (merged library internal).
package mobileads;

public class InitListenerStub {
    public final AdsSettingManager manager;

    public InitListenerStub(AdsSettingManager manager) {
        this.manager = manager;
    }
}
