// Stands in for the one-shot document listener of Firestore's DocumentReference.get().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class GetDocumentListener {

    final TaskCompletionSource<DocumentSnapshot> document;
    final TaskCompletionSource<ListenerRegistration> registration;

    public GetDocumentListener(TaskCompletionSource<DocumentSnapshot> document, TaskCompletionSource<ListenerRegistration> registration, int kind) {
        this.document = document;
        this.registration = registration;
    }

    /** Stops listening and completes the read with the first snapshot. */
    public void onEvent(DocumentSnapshot snapshot) {
        registration.getTask().getResult().remove();
        document.trySetResult(snapshot);
    }
}
