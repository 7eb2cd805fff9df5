// Stand-in for a merged library's task owner: holds the executor that SuspendCall runs its input on.
package app.task;

import runner.TaskRunner;

public class TaskOwner {
    public TaskRunner executor;
}
