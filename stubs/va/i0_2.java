// Stands in for Firestore's obfuscated SetOptions; c is a plain overwrite.
package va;

import cb.f_2;

public class i0_2 {

    public static final i0_2 c = new i0_2(false, null);

    public final boolean a;
    public final f_2 b;

    public i0_2(boolean merge, f_2 mask) {
        this.a = merge;
        this.b = mask;
    }
}
