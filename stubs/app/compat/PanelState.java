// Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState (merged library internal).
package app.compat;

import menu.MenuModel;

public class PanelState {
    public MenuModel menu;
    public int featureId;
}
