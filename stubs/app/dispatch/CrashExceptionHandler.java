// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler state (merged library internal).
package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashExceptionHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean();
}
