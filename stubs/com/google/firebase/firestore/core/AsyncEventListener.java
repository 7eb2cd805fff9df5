// Stands in for Firestore's AsyncEventListener: hands a snapshot to its listener on an executor.
package com.google.firebase.firestore.core;

import java.util.Map;
import java.util.concurrent.Executor;

import va.f_2;

public class AsyncEventListener {

    final Executor executor;
    final f_2 listener;

    public AsyncEventListener(Executor executor, f_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** data: the document's fields, or null when it does not exist. */
    public void onEvent(Map<String, Object> data) {
        executor.execute(() -> listener.a(data));
    }
}
