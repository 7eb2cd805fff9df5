// Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter (merged library internal).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class AnimationListenerBase implements ViewPropertyAnimatorListener {
    public AnimationListenerBase() {
    }

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(View view) {
        // Forwards to the no-argument hook; androidx's adapter leaves this empty.
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
