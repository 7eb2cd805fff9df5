// Stands in for Firestore's obfuscated MutableDocument: a document's plain field values.
package bb;

import java.util.Map;

import com.google.firestore.v1.Value;

public class q_2 implements g_2 {

    public final Map<String, Object> a;

    public q_2(Map<String, Object> a) {
        this.a = a;
    }

    public Value c(p_2 path) {
        Object[] found = r_2.find(a, path.segments);
        return found == null ? null : new Value(found[0]);
    }
}
