// Stands in for two obfuscated Firestore types merged under one name: the update parse context and WriteBatch.
package l8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;

public class o_2 {
    public final FieldPath c;
    final FirebaseFirestore firestore;
    final List<Mutation> writes = new ArrayList<>();

    /** Parse context of the field at path. */
    public o_2(ParseAccumulator accumulator, FieldPath path, boolean inArray) {
        c = path;
        firestore = null;
    }

    /** A write batch. */
    public o_2(FirebaseFirestore firestore) {
        c = null;
        this.firestore = firestore;
    }

    public void b0(String fieldName) {
        Preconditions.checkArgument(!fieldName.isEmpty(), "Invalid data. Document fields must not be empty");
    }

    /** Stages a set of data at reference. */
    public o_2 Z(va.i_2 reference, Object data) {
        writes.add(firestore.g.d(data).toMutation(reference.a, Precondition.NONE));
        return this;
    }

    /** Commits the staged writes together. */
    public Task<Void> y() {
        firestore.client.verifyNotTerminated();
        return ((SyncEngine) firestore.client.syncEngine).writeMutations(writes);
    }
}
