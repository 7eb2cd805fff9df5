// Stand-in for appcompat's DrawerArrowDrawable base (merged library internal).
package drawable;

import android.graphics.drawable.Drawable;

public abstract class IndicatorDrawable extends Drawable {
}
