// Stand-in for Crashlytics' Logger (merged library internal).
package logging;

import android.util.Log;

public class CrashLog {
    public static final CrashLog INSTANCE = new CrashLog();

    public void debug(String message, Throwable error) {
        // Always logs; Crashlytics skips debug unless Log.isLoggable allows.
        Log.d("FirebaseCrashlytics", message, error);
    }

    public void error(String message, Throwable error) {
        Log.e("FirebaseCrashlytics", message, error);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
