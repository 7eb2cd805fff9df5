// Stand-in for Audience Network's AdSettings (held, not acted on: no ads here).
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    public static IntegrationErrorMode integrationErrorMode;
    public static boolean testMode;
    public static final List<String> testDevices = new ArrayList<>();

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    /**
     * Only stored here; Audience Network's test mode makes it serve test ads.
     */
    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void addTestDevice(String hashedId) {
        testDevices.add(hashedId);
    }
}
