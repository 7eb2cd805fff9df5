// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (merged library internal): starts locally, no network.
package mobileads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adrequest.RequestSettings;

public class AdsSettingManager {
    static AdsSettingManager instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List listeners = new ArrayList();
    public final Object settingsLock = new Object();
    public SettingManagerClient client;
    public RequestSettings requestConfiguration = new RequestSettings();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    /**
     * Before start-up this stub returns a map with a false entry; the SDK's
     * getInitializationStatus throws IllegalStateException until MobileAds.initialize is called.
     */
    public Object getInitializationStatus() {
        Map<String, Boolean> status = new HashMap<>();
        synchronized (lock) {
            status.put("com.google.android.gms.ads.MobileAds", initialized);
        }
        return status;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new SettingManagerClient(context.getApplicationContext());
        }
    }

    public void initializeOnCallingThread(Context context) {
        List waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList(listeners);
            listeners.clear();
        }
        Object status = getInitializationStatus();
        for (Object listener : waiting) {
            ((InitCompleteListener) listener).onInitializationComplete(status);
        }
    }
}
