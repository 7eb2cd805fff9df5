// Stand-in for fragment's operation-complete helper (merged library internal): applies the final state to the view.
package androidx.fragment.app;

import app.compat.CompatUtils;

public class SpecialEffectsHelper {
    public static void applyFinalState(SpecialEffectsOperation operation) {
        CompatUtils.applyVisibility(operation.finalState, operation.view);
    }
}
