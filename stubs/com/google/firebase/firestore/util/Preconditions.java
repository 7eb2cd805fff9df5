// Stands in for Firestore's Preconditions: checkArgument and checkNotNull.
package com.google.firebase.firestore.util;

/**
 * Each check throws with the given message when it fails.
 */
public class Preconditions {
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
