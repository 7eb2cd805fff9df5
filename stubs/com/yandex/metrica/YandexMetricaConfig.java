// Stand-in for Yandex AppMetrica's configuration (com.yandex.android:mobmetricalib): holds the key and flags.
package com.yandex.metrica;

/**
 * Only records the API key and four flags from its builder; every flag starts false, and withLogs
 * can turn logging on but never off.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean logs, crashReporting, appOpenTracking, statisticsSending;

    private YandexMetricaConfig(Builder b) {
        apiKey = b.apiKey;
        logs = b.logs;
        crashReporting = b.crashReporting;
        appOpenTracking = b.appOpenTracking;
        statisticsSending = b.statisticsSending;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private boolean logs, crashReporting, appOpenTracking, statisticsSending;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withAppOpenTrackingEnabled(boolean enabled) {
            appOpenTracking = enabled;
            return this;
        }

        public Builder withStatisticsSending(boolean enabled) {
            statisticsSending = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
