// Stand-in for gRPC's ChannelLogger (merged library internal): formats with MessageFormat and writes to android.util.Log.
package rpc;

import android.util.Log;

import java.text.MessageFormat;

public class ChannelLogger {
    public void log(LogLevel level, String message, Object... args) {
        int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARNING ? Log.WARN : level == LogLevel.INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, "grpc", MessageFormat.format(message, args));
    }
}
