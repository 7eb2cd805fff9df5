// Stands in for Firestore's DocumentKey: the path of one document.
package com.google.firebase.firestore.model;

public class DocumentKey {

    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }
}
