// Stands in for Firestore's obfuscated FieldPath (model): field names from the document root.
package bb;

import java.util.Collections;
import java.util.List;

public class p_2 extends e_2 {

    public static final p_2 c = new p_2(Collections.emptyList());

    public p_2(List<String> segments) {
        super(segments);
    }

    @Override
    e_2 make(List<String> segments) {
        return new p_2(segments);
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
