// Stands in for Firestore's proto Value: holds one plain value.
package com.google.firestore.v1;

public class Value {

    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
