// Stands in for Firestore's core Query: here the path of one document.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;

public class Query {
    public final ResourcePath path;

    public Query(ResourcePath path, String collectionGroup) {
        this.path = path;
    }
}
