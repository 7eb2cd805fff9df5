/*
 * Declares the action bar operations a controller offers: the home description, the home-as-up
 * state and indicator, and the bar's context.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawable.IndicatorDrawable;

public interface ActionBarController {
    void setActionBarIconRes(int iconRes);

    boolean isHomeAsUpEnabled();

    Context getActionBarContext();

    void setMenuAndOptions(IndicatorDrawable menu, int options);

    Drawable getHomeAsUpIndicator();
}
