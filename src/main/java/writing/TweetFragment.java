package writing;

import androidx.fragment.app.Fragment;

import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

/**
 * Form screen of another app variant. AIGenActivity names it by app_name; this app never shows it.
 */
public class TweetFragment extends Fragment {
    public TweetFragment(String topic, int type, UserDetail userDetail, PlanDetail planDetail) {
    }
}
