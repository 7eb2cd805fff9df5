// Stand-in for Crashlytics' Settings.SessionData (merged library internal).
package settings;

public class SessionLimits {
    public final int maxCustomExceptionEvents, maxCompleteSessionsCount;

    public SessionLimits(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
