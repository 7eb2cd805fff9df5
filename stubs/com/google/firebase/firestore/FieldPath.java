// Stands in for Firestore's public FieldPath: a dotted field name.
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.Preconditions;

import java.util.Arrays;

public class FieldPath {

    public final com.google.firebase.firestore.model.FieldPath internalPath;

    FieldPath(com.google.firebase.firestore.model.FieldPath internalPath) {
        this.internalPath = internalPath;
    }

    /**
     * Unlike Firestore, this stub does not reject names that contain ~, *, /, [ or ].
     */
    public static FieldPath fromDotSeparatedPath(String dotted) {
        Preconditions.checkNotNull(dotted, "Provided field path must not be null.");
        String[] names = dotted.split("\\.", -1);
        Preconditions.checkArgument(!Arrays.asList(names).contains(""), "Invalid field path (" + dotted
                + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        return new FieldPath(new com.google.firebase.firestore.model.FieldPath(Arrays.asList(names)));
    }
}
