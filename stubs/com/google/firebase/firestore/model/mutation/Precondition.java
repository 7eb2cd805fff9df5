// Stands in for Firestore's Precondition: exists TRUE/FALSE, or null for none.
package com.google.firebase.firestore.model.mutation;

public class Precondition {
    public static final Precondition NONE = new Precondition(null, null);

    public final Boolean exists;

    public Precondition(Object updateTime, Boolean exists) {
        this.exists = exists;
    }
}
