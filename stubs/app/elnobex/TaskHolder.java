// Stand-in for a Mobile Ads SDK task holder (merged library internal).
package app.elnobex;

public class TaskHolder {
    public Runnable task;

    public void execute(Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}
