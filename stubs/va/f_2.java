// Stands in for Firestore's obfuscated snapshot listener of a DocumentReference: makes the DocumentSnapshot.
package va;

import java.util.Map;

import com.google.firebase.firestore.model.MutableDocument;

public class f_2 {

    final i_2 reference;
    final e_2 listener;

    public f_2(i_2 reference, e_2 listener, int kind) {
        this.reference = reference;
        this.listener = listener;
    }

    public void a(Map<String, Object> data) {
        listener.a(new k_2(reference.b, reference.a, data == null ? null : new MutableDocument(data)));
    }
}
