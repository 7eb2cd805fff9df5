// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (merged library internal).
package reports;

public class CrashReport {
    public final String id;
    public final String body;

    public CrashReport(String id, String body) {
        this.id = id;
        this.body = body;
    }

    public String reportId() {
        return id;
    }
}
