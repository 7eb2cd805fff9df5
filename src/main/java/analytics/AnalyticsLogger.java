/*
 * Packs label, detail and value into a Bundle and sends it under the given event name through the
 * AnalyticsManager singleton. log is the same call under another name.
 */
package analytics;

import android.os.Bundle;

/**
 * App events: label, detail and value go into the event's parameters.
 */
public class AnalyticsLogger {
    public static void logEvent(String label, String detail, long value, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("detail", detail);
        bundle.putLong("value", value);
        AnalyticsManager.getInstance().logEvent(eventName, bundle);
    }

    public static void log(String label, String detail, long value, String eventName) {
        logEvent(label, detail, value, eventName);
    }
}
