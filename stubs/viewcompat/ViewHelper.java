// Stand-in for androidx.core's ViewCompat internals (merged library internal).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap viewProperties = new WeakHashMap();

    public static WindowInsetsData dispatchApplyInsets(View view, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}
