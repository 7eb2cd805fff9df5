// Stand-in for the Mobile Ads SDK's initialization listener binder (merged library internal).
package mobileads;

public class InitListenerStub {
    public InitListenerStub(AdsSettingManager manager) {
    }
}
