// Stand-in for appcompat's AppCompatDelegateImpl under this name (merged library internal).
package app.compat;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

import menu.MenuModel;
import viewcompat.WindowInsetsData;

public class CompatDelegate {
    public Window window;
    public Context context;
    public AppBar appBar;
    public boolean actionBarEnabled;
    public boolean destroyed;
    public PanelState[] panels;
    public ContextView contextView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public PopupWindow contextPopup;
    public ViewGroup subDecor;

    public static class ContextView extends FrameLayout {
        public ContextView(Context context) {
            super(context);
        }

        public void reset() {
            removeAllViews();
        }
    }

    public void ensureAppBar() {
        if (appBar == null && actionBarEnabled) {
            appBar = new AppBar();
        }
    }

    public Window.Callback getWindowCallback() {
        return window != null ? window.getCallback() : null;
    }

    public Context getAppBarContext() {
        return context;
    }

    public void notifyPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        Window.Callback callback = getWindowCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    /**
     * In this stub, closing a panel only sends the closed callback and drops its menu. Unlike
     * appcompat, it removes no panel view from the window and resets no open or prepared state.
     */
    public void closePanel(PanelState panel, boolean closeAll) {
        if (closeAll) {
            notifyPanelClosed(panel.featureId, panel, null);
        }
        panel.menu = null;
    }

    public int computeTopInset(WindowInsetsData insets, Rect rect) {
        return insets != null ? insets.getTopInset() : (rect != null ? rect.top : 0);
    }

    public void closeMenu(MenuModel menu) {
        if (panels == null) {
            return;
        }
        for (PanelState panel : panels) {
            if (panel != null && panel.menu == menu) {
                closePanel(panel, true);
            }
        }
    }
}
