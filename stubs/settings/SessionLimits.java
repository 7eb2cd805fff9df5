// Stand-in for Crashlytics' Settings.SessionData (merged library internal).
package settings;

public class SessionLimits {
    public SessionLimits(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
    }
}
