// Stand-in for Crashlytics' CrashlyticsWorkers (merged library internal).
package app.dispatch;

public class CrashWorkers {
    public final CrashWorker commonWorker = new CrashWorker();
    public final CrashWorker diskWorker = new CrashWorker();
}
