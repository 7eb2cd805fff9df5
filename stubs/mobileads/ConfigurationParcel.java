// Stand-in for the Mobile Ads SDK's RequestConfigurationParcel (merged library internal).
package mobileads;

import adrequest.RequestSettings;

public class ConfigurationParcel {
    public ConfigurationParcel(RequestSettings settings) {
    }
}
