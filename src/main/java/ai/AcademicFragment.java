package ai;

import androidx.fragment.app.Fragment;

/**
 * Form screen of another app variant. AIGenActivity names it by app_name; this app never shows it.
 */
public class AcademicFragment extends Fragment {
    public AcademicFragment(String topic, int type) {
    }
}
