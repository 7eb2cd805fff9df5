/*
 * Supplies ViewPager2 with three fragment pages. Each page receives only its index and builds a
 * centered 20sp TextView from the matching entry of a string array.
 */
package adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.legal.doc.gen.R;

/**
 * The three onboarding pages, one per indicator (imv1..imv3); each shows one line of
 * array_on_boarding_features.
 */
public class OnBoardingPagerAdapter extends FragmentStateAdapter {

    public OnBoardingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        // The index travels in the arguments bundle rather than a constructor parameter, because
        // FragmentManager recreates fragments through the no-argument constructor after state
        // restore and only the arguments survive.
        args.putInt("position", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        // Fixed at three. The string array must have at least three entries, or features[position]
        // throws.
        return 3;
    }

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String[] features = getResources().getStringArray(R.array.array_on_boarding_features);
            TextView text = new TextView(getActivity());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            // requireArguments throws if the page was created without arguments, as it would be
            // outside createFragment.
            text.setText(features[requireArguments().getInt("position")]);
            return text;
        }
    }
}
