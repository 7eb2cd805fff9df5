package pager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.legal.doc.gen.R;
import com.lib.main.google.activity.OnBoardingActivity;

/**
 * Page callbacks of the onboarding pager. It keeps the host's currentPage on the shown page, so
 * the auto-advance goes on from there, and marks that page's indicator.
 */
public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;

    public PageChangeListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        AppCompatImageView[] indicators = {activity.pageDot1, activity.pageDot2, activity.pageDot3};
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(i == position ? R.drawable.onb_dot_on : R.drawable.onb_dot_off);
        }
    }
}
