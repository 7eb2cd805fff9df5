// Stand-in for WorkManager's Logger (merged library internal): writes to android.util.Log.
package workbase;

import android.util.Log;

public class WorkLog {
    static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable... errors) {
        // Logs unconditionally, while WorkManager's Logger filters by minimum level.
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void info(String tag, String message, Throwable... errors) {
        Log.i(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void error(String tag, String message, Throwable... errors) {
        Log.e(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
