/*
 * Application entry point that sets up analytics once per process: onCreate initializes Firebase,
 * stores a FirebaseAnalytics instance on the shared AnalyticsManager, then activates YandexMetrica
 * with the key from string resources.
 */
package com.lib.main.google;

import analytics.AnalyticsManager;

import android.app.Application;
import android.util.Log;

import com.app.legal.doc.gen.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyAPP extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // FirebaseInitProvider does this where content providers start (a no-op then).
        FirebaseApp.initializeApp(this);
        AnalyticsManager manager = AnalyticsManager.getInstance();
        // Set before YandexMetrica starts, so the Firebase instance is in place even if activation
        // below fails.
        manager.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Any Exception thrown while building the config or activating is logged at debug level
        // and swallowed, so app startup continues without YandexMetrica.
        try {
            YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.app_metrica_key)).withLogs().withCrashReporting(true).withAppOpenTrackingEnabled(true).withStatisticsSending(true).build());
        } catch (Exception e) {
            Log.d("a4.a", "init app metrica: " + e.getLocalizedMessage());
        }
    }
}
