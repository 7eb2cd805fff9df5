// Stand-in for a measurement library's logger: five channels that write to android.util.Log.
package measurement;

import android.util.Log;

public class AppLogger {
    public final Channel error = new Channel(Log.ERROR), warn = new Channel(Log.WARN), info = new Channel(Log.INFO),
            debug = new Channel(Log.DEBUG), verbose = new Channel(Log.VERBOSE);

    public static Object wrapAppId(String appId) {
        return appId == null ? null : "app:" + appId;
    }

    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logWithArgs(Object first, String message, Object second) {
            log(message + ": " + first + ", " + second);
        }

        public void logValues(String message, Object a, Object b, Object c) {
            log(message + ": " + a + ", " + b + ", " + c);
        }

        public void logForApp(Object appId, String message, Object value) {
            log(message + ": " + appId + ", " + value);
        }
    }
}
