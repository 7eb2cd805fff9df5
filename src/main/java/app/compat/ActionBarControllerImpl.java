/*
 * Adapts a CompatDelegate to three callback interfaces, so that action bar, decor and menu events
 * reach that delegate. Each action bar setter and query first calls ensureAppBar and then acts on
 * delegate.appBar only if it is non-null, so with no app bar the setters do nothing and
 * isHomeAsUpEnabled returns false. Menu events are resolved against the root menu: an open is
 * reported to the window callback, and a close is matched to the PanelState that holds that root
 * menu.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import com.app.legal.doc.gen.R;

import core.ResourceLoader;
import drawable.IndicatorDrawable;
import menu.MenuCallback;
import menu.MenuModel;
import widget.DecorCallback;

/**
 * Forwards action bar and menu callbacks to its CompatDelegate.
 */
public final class ActionBarControllerImpl implements DecorCallback, ActionBarController, MenuCallback {

    /**
     * The class keeps no state of its own; everything it reads or changes lives on this delegate.
     */
    public final CompatDelegate delegate;

    public ActionBarControllerImpl(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setActionBarIconRes(int resId) {
        // ensureAppBar runs before appBar is read; if appBar is still null afterwards, the call
        // does nothing.
        this.delegate.ensureAppBar();
        AppBar appBar = this.delegate.appBar;
        if (appBar != null) {
            appBar.setHomeDescription(resId);
        }
    }

    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        // Only the root menu is reported, and only while actionBarEnabled is set and the delegate
        // is not destroyed; true is returned in every case.
        if (menu == menu.getRootMenu()) {
            CompatDelegate delegate = this.delegate;
            if (delegate.actionBarEnabled) {
                Window.Callback callback = delegate.getWindowCallback();
                if (callback != null && !delegate.destroyed) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean isHomeAsUpEnabled() {
        this.delegate.ensureAppBar();
        AppBar appBar = this.delegate.appBar;
        return appBar != null && (appBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public final Context getActionBarContext() {
        return this.delegate.getAppBarContext();
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeAll) {
        PanelState closedPanel;
        MenuModel rootMenu = menu.getRootMenu();
        // A submenu is replaced by its root because panels are matched on the root menu; closing a
        // submenu of panel 0's menu therefore finds panel 0.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        CompatDelegate delegate = this.delegate;
        PanelState[] panels = delegate.panels;
        int length = panels != null ? panels.length : 0;
        int index = 0;
        // The scan finds the first non-null panel whose menu is that root; a null panels array
        // gives length 0 and no match, so nothing is closed.
        while (true) {
            if (index < length) {
                PanelState panel = panels[index];
                if (panel != null && panel.menu == menu) {
                    closedPanel = panel;
                    break;
                }
                index++;
            } else {
                closedPanel = null;
                break;
            }
        }
        if (closedPanel != null) {
            // For a submenu, panel-closed is first reported with the root menu, and the panel is
            // then closed with closeAll forced to true.
            if (isSubMenu) {
                delegate.notifyPanelClosed(closedPanel.featureId, closedPanel, rootMenu);
                delegate.closePanel(closedPanel, true);
            } else {
                delegate.closePanel(closedPanel, closeAll);
            }
        }
    }

    @Override
    public final void setMenuAndOptions(IndicatorDrawable indicatorDrawable, int resId) {
        this.delegate.ensureAppBar();
        AppBar appBar = this.delegate.appBar;
        if (appBar != null) {
            appBar.setHomeIndicator(indicatorDrawable);
            appBar.setHomeDescription(resId);
        }
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        Context actionBarContext = getActionBarContext();
        // If the theme attribute holds a non-zero resource id, it is loaded through
        // ResourceLoader; otherwise the array's own drawable is returned, which may be null.
        TypedArray typedArray = actionBarContext.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable indicator = (typedArray.hasValue(0) && (resourceId = typedArray.getResourceId(0, 0)) != 0) ? ResourceLoader.getDrawable(actionBarContext, resourceId) : typedArray.getDrawable(0);
        typedArray.recycle();
        return indicator;
    }
}
