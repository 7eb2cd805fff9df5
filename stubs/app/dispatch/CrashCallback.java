// Stand-in for Crashlytics' uncaught-exception handler callback (merged library internal).
package app.dispatch;

public interface CrashCallback {
}
