// Stands in for Firestore's SyncEngine: applies writes to the in-memory documents ("collection/id" -> fields).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.model.mutation.Mutation;

public class SyncEngine {

    public final Map<String, Map<String, Object>> documents;

    public SyncEngine(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    /** Applies all mutations, or none when one's precondition fails. */
    public Task<Void> writeMutations(List<?> mutations) {
        synchronized (documents) {
            try {
                for (Object mutation : mutations) {
                    ((Mutation) mutation).check(documents);
                }
            } catch (IllegalStateException e) {
                return Tasks.forException(e);
            }
            for (Object mutation : mutations) {
                ((Mutation) mutation).apply(documents);
            }
        }
        return Tasks.forResult(null);
    }
}
