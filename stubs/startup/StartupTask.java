// Stand-in for Crashlytics' start-up continuation state (merged library internal).
package startup;

public class StartupTask {
    public Object controller;
}
