// Stand-in for a merged library's task input type (used by app.task.SuspendCall).
package runner;

public class TaskInput {
}
