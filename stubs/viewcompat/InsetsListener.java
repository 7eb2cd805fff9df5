// Stand-in for androidx.core's OnApplyWindowInsetsListener (merged library internal).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
