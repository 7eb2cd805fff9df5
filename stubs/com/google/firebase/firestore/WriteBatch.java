// Stands in for Firestore's WriteBatch, which here is also the update parse context (UserData.ParseContext).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;

public class WriteBatch {
    public final FieldPath path;
    final FirebaseFirestore firestore;
    final List<Mutation> writes = new ArrayList<>();

    /** Parse context of the field at path. */
    public WriteBatch(ParseAccumulator accumulator, FieldPath path, boolean inArray) {
        this.path = path;
        firestore = null;
    }

    /** A write batch. */
    public WriteBatch(FirebaseFirestore firestore) {
        path = null;
        this.firestore = firestore;
    }

    public void validatePathSegment(String fieldName) {
        Preconditions.checkArgument(!fieldName.isEmpty(), "Invalid data. Document fields must not be empty");
    }

    /** Stages a set of data at reference. */
    public WriteBatch set(DocumentReference reference, Object data) {
        writes.add(firestore.userDataReader.parseSetData(data).toMutation(reference.key, Precondition.NONE));
        return this;
    }

    /** Commits the staged writes together. */
    public Task<Void> commit() {
        firestore.client.verifyNotTerminated();
        return ((SyncEngine) firestore.client.syncEngine).writeMutations(writes);
    }
}
