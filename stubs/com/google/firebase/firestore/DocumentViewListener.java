// Stands in for the snapshot listener of Firestore's DocumentReference: makes the DocumentSnapshot.
package com.google.firebase.firestore;

import java.util.Map;

import com.google.firebase.firestore.model.MutableDocument;

/**
 * Turns each field map, or null, into a snapshot; kind is ignored.
 */
public class DocumentViewListener {

    final DocumentReference reference;
    final GetDocumentListener listener;

    public DocumentViewListener(DocumentReference reference, GetDocumentListener listener, int kind) {
        this.reference = reference;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> data) {
        listener.onEvent(new DocumentSnapshot(reference.firestore, reference.key, data == null ? null : new MutableDocument(data)));
    }
}
