// Stands in for Firestore's obfuscated ParseAccumulator: collects a write's field mask and transforms.
package ya;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.firebase.firestore.model.FieldPath;

public class o0_2 {
    public final HashSet<FieldPath> b = new HashSet<>();
    public final ArrayList<Object> c = new ArrayList<>();

    public o0_2(q0_2 a) {
    }
}
