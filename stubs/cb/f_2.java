// Stands in for Firestore's obfuscated FieldMask: the field paths a write touches.
package cb;

import java.util.Set;

public class f_2 {

    public final Set<?> a;

    public f_2(Set<?> a) {
        this.a = a;
    }
}
