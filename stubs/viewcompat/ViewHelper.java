// Stand-in for androidx.core's ViewCompat internals (merged library internal).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    public static WindowInsetsData dispatchApplyInsets(View view, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}
