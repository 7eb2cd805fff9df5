/*
 * One animation listener class whose behaviour is chosen by kind; it drives the contextView of a
 * CompatDelegate, reached either directly or through a ContextBarShower or ContextBarHider. Kinds
 * 0 and 1 show the view when the animation starts; on end they restore full alpha and drop the
 * delegate's fadeAnimation after detaching it from its listener. Kind 1 also asks the view's
 * parent to reapply insets. Every other kind does nothing on start; on end it hides and resets the
 * view, dismisses the popup or refreshes insets, then clears fadeAnimation.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import viewcompat.AnimationListenerBase;
import viewcompat.ViewInsetsHelper;

/**
 * kind picks the target class: 0 is ContextBarShower, 1 is CompatDelegate, and any other value is
 * ContextBarHider.
 */
public final class AnimationEndListener extends AnimationListenerBase {
    /**
     * kind must match the class of target; a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public AnimationEndListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(){
        switch (kind) {
            case 0:
                ContextBarShower shower = (ContextBarShower) target;
                shower.delegate.contextView.setVisibility(View.VISIBLE);
                return;
            case 1:
                CompatDelegate delegate = (CompatDelegate) this.target;
                delegate.contextView.setVisibility(View.VISIBLE);
                // Insets are requested only when the parent is a View; any other parent skips the
                // request.
                if (!(delegate.contextView.getParent() instanceof View)){
                    return;
                }
                View parent = (View) delegate.contextView.getParent();
                ViewInsetsHelper.requestApplyInsets(parent);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0: 
                ContextBarShower shower = (ContextBarShower) target;
                shower.delegate.contextView.setAlpha(1.0f);
                // The listener is detached before the field is nulled, so the finished animation
                // makes no further callbacks; fadeAnimation must be non-null at this point.
                shower.delegate.fadeAnimation.setListener(null);
                shower.delegate.fadeAnimation = null;
                return;
            case 1: 
                CompatDelegate delegate = (CompatDelegate) this.target;
                delegate.contextView.setAlpha(1.0f);
                delegate.fadeAnimation.setListener(null);
                delegate.fadeAnimation = null;
                return;
            default:
                ContextBarHider hider = (ContextBarHider) target;
                hider.delegate.contextView.setVisibility(View.GONE);
                CompatDelegate hiderDelegate = hider.delegate;
                PopupWindow popupWindow = hiderDelegate.contextPopup;
                // If there is a popup, dismissing it is enough; without one, the parent is asked
                // to reapply insets in its place.
                if (popupWindow != null){
                    popupWindow.dismiss();
                }else if (hiderDelegate.contextView.getParent() instanceof View) {
                    View parent = (View) hiderDelegate.contextView.getParent();
                    ViewInsetsHelper.requestApplyInsets(parent);
                }
                hiderDelegate.contextView.reset();
                hiderDelegate.fadeAnimation.setListener(null);
                hiderDelegate.fadeAnimation = null;
                ViewGroup viewGroup = hiderDelegate.subDecor;
                // subDecor is asked for insets on every hide, whether or not a popup was used.
                ViewInsetsHelper.requestApplyInsets(viewGroup);
                return;
        }
    }
}
