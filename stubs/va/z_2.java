// Stands in for Firestore's obfuscated FirestoreMultiDbComponent: the per-app cache of FirebaseFirestore by database name.
package va;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class z_2 {

    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final FirebaseApp b;
    public final Context c;
    public Object d, e, f;

    public z_2(Context c, FirebaseApp b) {
        this.c = c;
        this.b = b;
    }
}
