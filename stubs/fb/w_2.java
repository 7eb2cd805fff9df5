// Stands in for Firestore's obfuscated Util: the random source of auto-ids and a Continuation that passes a result on.
package fb;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;

public class w_2 {

    public static final SecureRandom a = new SecureRandom();

    public static final Continuation<Object, Object> b = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    };
}
