package homev3;

import androidx.fragment.app.Fragment;

/**
 * Home page of the v3 layout; BottomNavListener opens it only under enable_ui_v3, which this app
 * turns off.
 */
public class HomeV3Fragment extends Fragment {
}
