// Stand-in for WorkManager's WorkSpec (merged library internal).
package workmodel;

import java.util.HashSet;
import java.util.Set;

public class WorkItem {
    public String id;
    public String workerClassName;
    public final Set<String> constraints = new HashSet<>();

    public boolean hasConstraints() {
        return !constraints.isEmpty();
    }
}
