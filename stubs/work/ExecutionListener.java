// Stand-in for WorkManager's ExecutionListener (merged library internal).
package work;

public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
