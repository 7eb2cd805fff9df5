// Stand-in for androidx.core's ViewCompat.requestApplyInsets (merged library internal).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsetsHelper {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
