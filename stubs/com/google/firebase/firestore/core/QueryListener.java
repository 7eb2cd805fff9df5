// Stands in for Firestore's QueryListener: query, options and listener.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.core.EventManager.ListenOptions;

public class QueryListener {
    public final Query query;
    public final AsyncEventListener listener;

    public QueryListener(Query query, ListenOptions options, AsyncEventListener listener, int kind) {
        this.query = query;
        this.listener = listener;
    }
}
