// Stands in for Firestore's Executors holder: DIRECT_EXECUTOR runs tasks directly.
package com.google.firebase.firestore.util;

public class Executors {
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
}
