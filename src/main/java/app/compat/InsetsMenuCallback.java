/*
 * Routes window insets and menu events through a CompatDelegate. onApplyWindowInsets asks the
 * delegate for the top inset and rebuilds the insets only when that value differs, then dispatches
 * them to the view. A menu open is reported to the window callback for any menu, and a close goes
 * to the delegate's closeMenu.
 */
package app.compat;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import graphics.InsetValues;
import menu.MenuCallback;
import menu.MenuModel;
import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilderImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsData;
import widget.WindowInsetsAware;

/**
 * Forwards menu and window-insets callbacks to its CompatDelegate.
 */
public final class InsetsMenuCallback implements InsetsListener, WindowInsetsAware, MenuCallback {
    public final CompatDelegate delegate;

    public InsetsMenuCallback(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        // No root-menu or destroyed check is made here; a null callback is skipped, and true is
        // still returned.
        Window.Callback callback = this.delegate.getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        int top = insets.getTopInset();
        int newTop = this.delegate.computeTopInset(insets, null);
        // Left, right and bottom are copied unchanged, so only the top differs: a top of 24
        // changed to 0 gives (left, 0, right, bottom).
        if (top != newTop) {
            int left = insets.getLeftInset();
            int right = insets.getRightInset();
            int bottom = insets.getBottomInset();
            InsetsBuilder builder = new InsetsBuilder(insets);
            InsetValues values = InsetValues.of(left, newTop, right, bottom);
            InsetsBuilderImpl impl = builder.impl;
            impl.setSystemWindowInsets(values);
            insets = impl.build();
        }
        // Dispatch happens whether or not the insets were rebuilt.
        return ViewHelper.dispatchApplyInsets(view, insets);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeAll) {
        this.delegate.closeMenu(menu);
    }
}
