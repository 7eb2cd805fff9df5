// Stand-in for appcompat's DecorToolbar under this name (merged library internal).
package app.compat;

import drawable.IndicatorDrawable;

public class AppBar {
    public int homeDescription;
    public int displayOptions;
    public IndicatorDrawable homeIndicator;

    public void setHomeDescription(int resId) {
        homeDescription = resId;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public void setHomeIndicator(IndicatorDrawable indicator) {
        homeIndicator = indicator;
    }
}
