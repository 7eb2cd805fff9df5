// Stand-in for fragment's SpecialEffectsController.Operation (merged library internal).
package androidx.fragment.app;

import android.view.View;

public class SpecialEffectsOperation {
    public int finalState;
    public View view;
}
