// Stands in for Firestore's obfuscated DocumentSnapshot; c is null when the document does not exist.
package va;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.CustomClassMapper;

import java.util.Map;

import bb.g_2;
import bb.q_2;

public class k_2 {

    public final FirebaseFirestore a;
    public final bb.i_2 b;
    public final g_2 c;

    public k_2(FirebaseFirestore a, bb.i_2 b, g_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Map<String, Object> b() {
        return c == null ? null : ((q_2) c).a;
    }

    public <T> T c(Class<T> type) {
        return c == null ? null : CustomClassMapper.convertToCustomClass(((q_2) c).a, type);
    }
}
