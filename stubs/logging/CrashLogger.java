// Stand-in for Crashlytics' Logger used by report sending (merged library internal).
package logging;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    public void debug(String message, Throwable error) {
        Log.d("FirebaseCrashlytics", message, error);
    }
}
