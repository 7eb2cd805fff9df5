// Stands in for Firestore's UserDataWriter: field values back to plain values (Long for integers).
package com.google.firebase.firestore;

import com.google.firestore.v1.Value;

public class UserDataWriter {

    public UserDataWriter(FirebaseFirestore firestore, DocumentSnapshot.ServerTimestampBehavior serverTimestampBehavior) {
    }

    public Object convertValue(Value value) {
        return value.value;
    }
}
