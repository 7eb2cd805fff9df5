// Stands in for Firestore's MutableDocument: a document's plain field values.
package com.google.firebase.firestore.model;

import java.util.Map;

import com.google.firestore.v1.Value;

public class MutableDocument implements Document {

    public final Map<String, Object> data;

    public MutableDocument(Map<String, Object> data) {
        this.data = data;
    }

    public Value getField(FieldPath path) {
        Object[] found = ObjectValue.find(data, path.segments);
        return found == null ? null : new Value(found[0]);
    }
}
