/*
 * Runs OnBoardingActivity under Robolectric and checks that moving the pager to page 1 updates the
 * activity's currentPage and switches the two page dots. It then checks that after three seconds
 * of main-looper time the pager has moved on to page 2, whose fragment (tagged "f2") shows the
 * third entry of the features string array.
 */
package com.lib.main.google.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.app.legal.doc.gen.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void swipedPageIsMarkedAndAutoAdvanceGoesOnFromIt() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.currentPage);

        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.currentPage);
        assertEquals(R.drawable.onb_dot_off, shadowOf(activity.pageDot1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.onb_dot_on, shadowOf(activity.pageDot2.getDrawable()).getCreatedFromResId());

        // Advancing the main looper's clock by three seconds runs the delayed work posted to it.
        // The auto-advance is expected to go on from the swiped page, so page 1 becomes page 2
        // rather than restarting from page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, activity.viewPager.getCurrentItem());
        TextView page = (TextView) activity.getSupportFragmentManager().findFragmentByTag("f2").getView();
        assertEquals(activity.getResources().getStringArray(R.array.array_on_boarding_features)[2], page.getText().toString());
    }
}
