// Stands in for Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.SyncEngine;

import java.util.Collections;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

/**
 * Pairs a key with its Firestore; delete() sends the SyncEngine one mutation with no fields and no
 * precondition.
 */
public class DocumentReference {

    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /** Deletes the document. */
    public Task<Void> delete() {
        firestore.client.verifyNotTerminated();
        return ((SyncEngine) firestore.client.syncEngine).writeMutations(Collections.singletonList(new Mutation(key, null, null, Precondition.NONE, Collections.emptyList())));
    }
}
