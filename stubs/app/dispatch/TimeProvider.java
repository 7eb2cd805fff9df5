// Stand-in for Crashlytics' CurrentTimeProvider (merged library internal).
package app.dispatch;

public class TimeProvider {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
