// Stands in for Firestore's FieldValue; here only the FieldValue.delete() sentinel: an update with it removes the field.
package com.google.firebase.firestore;

public abstract class FieldValue {

    public static class DeleteFieldValue extends FieldValue {
    }
}
