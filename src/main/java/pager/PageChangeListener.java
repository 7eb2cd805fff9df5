package pager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.legal.doc.gen.R;
import com.lib.main.google.activity.OnBoardingActivity;

/**
 * Page callbacks of the onboarding pager. Kind 2 keeps the host's currentPage on the shown page,
 * so the auto-advance goes on from there, and marks that page's indicator.
 */
public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;
    public final int kind;

    public PageChangeListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            activity.currentPage = position;
            AppCompatImageView[] indicators = {activity.imageView1, activity.imageView2, activity.imageView3};
            for (int i = 0; i < indicators.length; i++) {
                indicators[i].setImageResource(i == position ? R.drawable.onb_dot_on : R.drawable.onb_dot_off);
            }
        }
    }
}
