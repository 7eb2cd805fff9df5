// Stands in for Firestore's AsyncEventListener: hands a snapshot to its listener on an executor.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.DocumentViewListener;

import java.util.Map;
import java.util.concurrent.Executor;

public class AsyncEventListener {

    final Executor executor;
    final DocumentViewListener listener;

    public AsyncEventListener(Executor executor, DocumentViewListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** data: the document's fields, or null when it does not exist. */
    public void onEvent(Map<String, Object> data) {
        executor.execute(() -> listener.onEvent(data));
    }
}
