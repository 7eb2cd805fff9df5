// Stands in for Firestore's ListenerRegistration.
package com.google.firebase.firestore;

public class ListenerRegistration {

    public volatile boolean removed;

    public void remove() {
        removed = true;
    }
}
