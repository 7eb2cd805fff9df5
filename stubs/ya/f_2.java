// Stands in for Firestore's obfuscated AsyncEventListener: hands a snapshot to its listener on an executor.
package ya;

import java.util.Map;
import java.util.concurrent.Executor;

public class f_2 {

    final Executor executor;
    final va.f_2 listener;

    public f_2(Executor executor, va.f_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** data: the document's fields, or null when it does not exist. */
    public void a(Map<String, Object> data) {
        executor.execute(() -> listener.a(data));
    }
}
