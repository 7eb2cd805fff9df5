// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (merged library internal).
package reports;

public class CrashReport {
    public String id;

    public String reportId() {
        return id;
    }
}
