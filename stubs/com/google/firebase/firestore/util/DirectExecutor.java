// Stands in for a direct Executor: runs each task on the calling thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
