// Stands in for Firestore's EventManager: here only its ListenOptions.
package com.google.firebase.firestore.core;

public class EventManager {
    public static class ListenOptions {
        public boolean includeDocumentMetadataChanges, includeQueryMetadataChanges, waitForSyncWhenOnline;
    }
}
