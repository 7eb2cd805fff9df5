// Stands in for Firestore's model FieldPath: field names from the document root.
package com.google.firebase.firestore.model;

import java.util.Collections;
import java.util.List;

public class FieldPath extends BasePath {

    public static final FieldPath EMPTY_PATH = new FieldPath(Collections.emptyList());

    public FieldPath(List<String> segments) {
        super(segments);
    }

    @Override
    BasePath make(List<String> segments) {
        return new FieldPath(segments);
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
