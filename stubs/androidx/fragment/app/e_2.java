// Stand-in for fragment's operation-complete helper (merged library internal): applies the final state to the view.
package androidx.fragment.app;

import app.compat.CompatUtils;

public class e_2 {
    public static void j(x_2 operation) {
        CompatUtils.applyVisibility(operation.finalState, operation.view);
    }
}
