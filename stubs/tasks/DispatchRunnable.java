// Stand-in for a merged library's dispatch runnable; kind 18 saves a TopicOperationQueue to its preferences.
package tasks;

import android.content.SharedPreferences;

import billing.TopicOperationQueue;

public class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 18 does any work; for every other kind, run does nothing.
        if (kind == 18) {
            TopicOperationQueue queue = (TopicOperationQueue) target;
            StringBuilder text = new StringBuilder();
            synchronized (queue.queue) {
                for (Object entry : queue.queue) {
                    text.append(entry).append(queue.separator);
                }
            }
            ((SharedPreferences) queue.preferences).edit().putString(queue.queueKey, text.toString()).commit();
        }
    }
}
