// Stand-in for a merged library's task executor type (used by app.task.SuspendCall).
package runner;

public interface TaskRunner {
    Object run(TaskInput input);
}
