// Stand-in for the Mobile Ads SDK's RequestConfigurationParcel (merged library internal).
package mobileads;

import adrequest.RequestSettings;

public class ConfigurationParcel {
    public final int childDirectedTag, underAgeTag;

    public ConfigurationParcel(RequestSettings settings) {
        childDirectedTag = settings.childDirectedTag;
        underAgeTag = settings.underAgeTag;
    }
}
