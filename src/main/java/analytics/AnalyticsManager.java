/*
 * Fans each event out to Firebase Analytics and AppMetrica through a lazily created singleton.
 * Bundle parameters are copied into a map for AppMetrica.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each event to Firebase Analytics (once the application has set it) and to AppMetrica.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Synchronized so that two threads asking at once cannot create two instances.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void logEvent(String eventName, Bundle params) {
        // Until firebaseAnalytics is assigned, events go to AppMetrica only.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, params);
        }
        Map<String, Object> attributes = new HashMap<>();
        if (params != null) {
            // Each Bundle entry is copied as-is. Null params give AppMetrica an empty map.
            for (String key : params.keySet()) {
                attributes.put(key, params.get(key));
            }
        }
        YandexMetrica.reportEvent(eventName, attributes);
    }
}
