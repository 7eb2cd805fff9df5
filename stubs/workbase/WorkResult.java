// Stand-in for WorkManager's ListenableWorker.Result (merged library internal).
package workbase;

public final class WorkResult {
    public static final WorkResult RETRY = new WorkResult("Retry");
    public final String name;

    public WorkResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " {}";
    }
}
