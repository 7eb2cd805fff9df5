// Stands in for Firestore's Util: the random source of auto-ids and a Continuation that passes a result on.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;

public class Util {

    public static final SecureRandom rand = new SecureRandom();

    public static final Continuation<Object, Object> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    };
}
