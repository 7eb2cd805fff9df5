// Stands in for Firestore's Document: reads one field.
package com.google.firebase.firestore.model;

public interface Document {
}
