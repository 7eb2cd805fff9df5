// Stand-in for WorkManager's WorkerWrapper (merged library internal).
package work;

import concurrent.PendingFuture;
import workbase.WorkLog;
import workbase.WorkResult;
import workmodel.WorkItem;

public class WorkRunner {
    public static final String TAG = "WorkerWrapper";
    public WorkItem workSpec;
    public Worker worker;
    public PendingFuture innerFuture;
    public WorkResult result;
    public ExecutionListener listener;

    public interface Worker {
        PendingFuture startWork();
    }

    /**
     * Logs and notifies only; WorkManager's version also persists the result.
     */
    public void onWorkFinished() {
        WorkLog.get().debug(TAG, workSpec.workerClassName + " finished with " + result);
        if (listener != null) {
            listener.onExecuted(workSpec.id, result == WorkResult.RETRY);
        }
    }
}
