// Stands in for Firestore's obfuscated one-shot document listener of DocumentReference.get().
package va;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 {

    final TaskCompletionSource<k_2> document;
    final TaskCompletionSource<c0_2> registration;

    public e_2(TaskCompletionSource<k_2> document, TaskCompletionSource<c0_2> registration, int kind) {
        this.document = document;
        this.registration = registration;
    }

    /** Stops listening and completes the read with the first snapshot. */
    public void a(k_2 snapshot) {
        registration.getTask().getResult().remove();
        document.trySetResult(snapshot);
    }
}
