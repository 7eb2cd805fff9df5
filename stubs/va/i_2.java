// Stands in for Firestore's obfuscated DocumentReference.
package va;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import cb.m_2;
import ya.x_2;

public class i_2 {

    public final bb.i_2 a;
    public final FirebaseFirestore b;

    public i_2(bb.i_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** Deletes the document. */
    public Task<Void> a() {
        b.i.I();
        return ((x_2) b.i.c).c(Collections.singletonList(new m_2(a, null, null, cb.n_2.c, Collections.emptyList())));
    }
}
