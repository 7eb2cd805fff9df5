// Stand-in for appcompat's ActionBarDrawerToggle state under this name (merged library internal).
package app.compat;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle {
    public boolean toggleEnabled = true;
    public DrawerLayout drawerLayout;
}
