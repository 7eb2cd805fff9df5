// Stands in for Firestore's obfuscated SetOptions; c is a plain overwrite.
package va;

import com.google.firebase.firestore.model.mutation.FieldMask;

public class i0_2 {

    public static final i0_2 c = new i0_2(false, null);

    public final boolean a;
    public final FieldMask b;

    public i0_2(boolean merge, FieldMask mask) {
        this.a = merge;
        this.b = mask;
    }
}
