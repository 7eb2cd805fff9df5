// Stands in for Firestore's UserData: Source, the kind of write being parsed, and ParseAccumulator.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.firebase.firestore.model.FieldPath;

public class UserData {

    public enum Source {
        Update
    }

    /** Collects a write's field mask and transforms. */
    public static class ParseAccumulator {
        public final HashSet<FieldPath> fieldMask = new HashSet<>();
        public final ArrayList<Object> fieldTransforms = new ArrayList<>();

        public ParseAccumulator(Source source) {
        }
    }
}
