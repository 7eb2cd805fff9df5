// Stands in for Firestore's obfuscated SyncEngine: applies writes to the in-memory documents ("collection/id" -> fields).
package ya;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.model.mutation.Mutation;

public class x_2 {

    public final Map<String, Map<String, Object>> a;

    public x_2(Map<String, Map<String, Object>> a) {
        this.a = a;
    }

    /** Applies all mutations, or none when one's precondition fails. */
    public Task<Void> c(List<?> mutations) {
        synchronized (a) {
            try {
                for (Object mutation : mutations) {
                    ((Mutation) mutation).check(a);
                }
            } catch (IllegalStateException e) {
                return Tasks.forException(e);
            }
            for (Object mutation : mutations) {
                ((Mutation) mutation).apply(a);
            }
        }
        return Tasks.forResult(null);
    }
}
