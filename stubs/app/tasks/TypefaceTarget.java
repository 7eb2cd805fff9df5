// Stand-in for androidx.core's font callback target (merged library internal).
package app.tasks;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
