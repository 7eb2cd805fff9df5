// Stands in for Firestore's FirestoreClient: holds the SyncEngine.
package com.google.firebase.firestore.core;

public class FirestoreClient {

    public final Object syncEngine;

    public FirestoreClient(Object syncEngine) {
        this.syncEngine = syncEngine;
    }

    /** Makes sure the client runs; the in-memory client always does. */
    public void verifyNotTerminated() {
    }
}
