// Stands in for Firestore's obfuscated DocumentReference.
package va;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.SyncEngine;

import java.util.Collections;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

public class i_2 {

    public final DocumentKey a;
    public final FirebaseFirestore b;

    public i_2(DocumentKey a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** Deletes the document. */
    public Task<Void> a() {
        b.client.verifyNotTerminated();
        return ((SyncEngine) b.client.syncEngine).writeMutations(Collections.singletonList(new Mutation(a, null, null, Precondition.NONE, Collections.emptyList())));
    }
}
