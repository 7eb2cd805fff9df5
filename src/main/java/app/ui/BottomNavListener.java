/*
 * Maps a bottom navigation selection to a new fragment and hands it to MainActivity. For the home
 * tab, the enable_ui_v3 resource flag chooses between HomeV3Fragment and the older HomeFragment.
 */
package app.ui;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.google.android.material.navigation.NavigationBarView;
import com.lib.main.google.activity.MainActivity;

import app.document.generator.HistoryFragment;
import app.document.generator.HomeFragment;
import app.document.generator.SettingsFragment;
import homev3.HomeV3Fragment;

public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // This stays null for the template tab and for any unlisted item, and the null is still
        // passed to showFragment.
        Fragment fragment = null;
        if (itemId == R.id.nav_bottom_home) {
            if(activity.getResources().getBoolean(R.bool.enable_ui_v3))
                fragment = new HomeV3Fragment();
            else
                fragment = new HomeFragment();

        } else if (item.getItemId() == R.id.nav_bottom_history) {
            fragment = new HistoryFragment();
        } else if (item.getItemId() == R.id.nav_bottom_template) {
            // the template tab opens no fragment
        } else if (item.getItemId() == R.id.nav_bottom_setting) {
            fragment = new SettingsFragment();
        }
        activity.showFragment(fragment);
        // Returning true lets the navigation bar mark the item as selected, even when no fragment
        // was created.
        return true;
    }
}
