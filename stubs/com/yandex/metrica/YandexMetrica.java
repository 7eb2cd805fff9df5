// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): keeps the config and logs events locally.
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
        Log.i("AppMetrica", "activated" + (metricaConfig == null ? "" : " for key " + metricaConfig.apiKey));
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
        // Only logs locally; AppMetrica itself sends events to its servers.
        Log.i("AppMetrica", "event " + name + " " + attributes + (config == null ? " (not activated)" : ""));
    }
}
