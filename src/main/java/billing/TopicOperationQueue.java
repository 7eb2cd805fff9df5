/*
 * Keeps an in-memory first-in-first-out queue of operation strings loaded from SharedPreferences.
 * Every access holds the deque's own lock. create builds the instance and fills the queue from the
 * separator-joined string stored under topic_operation_queue. peekHead and remove then read and
 * change the queue. remove does not write preferences itself; it hands a DispatchRunnable to the
 * executor.
 */
package billing;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.DispatchRunnable;

public final class TopicOperationQueue {
    public final ArrayDeque queue = new ArrayDeque<>();

    public Object preferences;

    public final String queueKey;
    public final String separator;

    public final Object executor;

    public TopicOperationQueue(SharedPreferences pref, Executor executor) {
        preferences = pref;
        queueKey = "topic_operation_queue";
        separator = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue create(SharedPreferences pref, Executor executor) {
        final TopicOperationQueue queueManager = new TopicOperationQueue(pref, executor);

        // Loading holds the same lock as peekHead and remove, so they never see a half-filled
        // queue.
        synchronized (queueManager.queue) {
            queueManager.queue.clear();
            String queueString = ((SharedPreferences) queueManager.preferences).getString(queueManager.queueKey, "");

            if (!TextUtils.isEmpty(queueString)) {
                if (queueString.contains(queueManager.separator)) {
                    // A limit of -1 keeps trailing empty pieces, so "a,b," gives a, b and an empty
                    // string. The empty pieces are skipped below, which leaves a then b in their
                    // stored order.
                    String[] queueOperations = queueString.split(queueManager.separator, -1);

                    if (queueOperations.length == 0) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                    }

                    for (String queueOperation : queueOperations) {
                        if (!TextUtils.isEmpty(queueOperation))
                            queueManager.queue.add(queueOperation);
                    }
                }
            }

            return queueManager;
        }
    }

    /**
     * Returns the oldest operation without removing it, or null when the queue is empty.
     */
    public final String peekHead() {
        synchronized (queue) {
            return (String) queue.peek();
        }
    }

    public final boolean remove(String operation) {
        synchronized (queue) {
            // Removes only the first matching entry; any duplicates stay. The save job is
            // submitted while the lock is still held.
            boolean removed = queue.remove(operation);
            if (removed) {
                // Persist new states only if the remove operation is successful
                ((Executor) executor).execute(new DispatchRunnable(this, 18));
            }

            return removed;
        }
    }
}
