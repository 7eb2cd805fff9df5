/*
 * Runs one delayed step against its target, casting the target to the type that kind expects, so a
 * kind paired with the wrong target throws ClassCastException. Kinds 23 and 25 post this same
 * instance again on the target's handler and keep ticking until their stop condition holds. Kinds
 * 22 and 24 run once. An unknown kind does nothing.
 */
package action;

import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;
import com.lib.main.google.custom.CustomTypeWriter;

/**
 * A timer step posted to a Handler; kind picks what it does to its target. Kinds: 22 MainActivity
 * (double-back window), 23 OnBoardingActivity (pager auto-advance), 24 WelcomeActivity (route after
 * the splash), 25 CustomTypeWriter (typewriter step).
 */
public class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((MainActivity) target).exitPending = false;
                break;
            case 23:
                OnBoardingActivity onBoarding = (OnBoardingActivity) target;
                if (onBoarding.isAutoScrolling) {
                    // Wraps around to the first page. For example, with an item count of 3 and
                    // currentPage 2, (2 + 1) % 3 gives 0. The count must be nonzero for the
                    // modulo.
                    onBoarding.currentPage = (onBoarding.currentPage + 1) % onBoarding.pagerAdapter.getItemCount();
                    onBoarding.viewPager.setCurrentItem(onBoarding.currentPage, true);
                    // Schedules the next step in 3000 ms. Clearing isAutoScrolling stops the loop:
                    // the tick already queued still runs but then does nothing.
                    onBoarding.handler.postDelayed(this, 3000);
                }
                break;
            case 24:
                WelcomeActivity welcome = (WelcomeActivity) target;
                // Routing is skipped if the splash is already closing by the time the delay ends.
                if (!welcome.isFinishing()) {
                    welcome.checkUserAndRoute(welcome);
                }
                break;
            case 25:
                CustomTypeWriter writer = (CustomTypeWriter) target;
                // A null text goes straight to the completion branch, so the listener still fires.
                if (writer.text != null && writer.index < writer.text.length()) {
                    // Pre-increment makes index the count of characters shown. For "Hi": index 0
                    // shows "H" and index becomes 1, then "Hi" with index 2. The next tick finds
                    // index equal to the length and completes.
                    writer.setText(writer.text.subSequence(0, ++writer.index));
                    writer.handler.postDelayed(this, writer.characterDelay);
                } else if (writer.animationCompleteListener != null) {
                    writer.animationCompleteListener.onAnimationComplete();
                }
                break;
            default:
                break;
        }
    }
}
