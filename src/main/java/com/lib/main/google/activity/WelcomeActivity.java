/*
 * Starts the app: it logs a splash analytics event, starts an insert-or-update of the user record,
 * and loads a JSON config bundled in the assets. That JSON is saved to preferences and set as the
 * Firebase Remote Config default under the same key. Then the remote value is fetched and
 * activated, and the result goes to RemoteConfigFetchListener. If the enable_ads resource is true,
 * the next step is a UMP consent-info request handled by ConsentCallback objects; otherwise a
 * DelayedAction is posted after LOAD_DELAY milliseconds.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.legal.doc.gen.R;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.UserDetail;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ui.ConsentCallback;
import app.ui.RemoteConfigFetchListener;
import app.ui.SplashActivity;

import analytics.AnalyticsLogger;
import common.CreditStore;

import action.DelayedAction;

import ads.AdsManager;

import util.AppDataUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends SplashActivity {

    public final String TAG = "WelcomeActivity";
    /**
     * Delay in milliseconds for the DelayedAction posted when ads are disabled; the consent path
     * does not use it.
     */
    private final int LOAD_DELAY = 2000;
    public int state = 0;
    public WelcomeActivity activity;
    public UserAsyncTask userAsyncTask;
    public AppCompatTextView splashTextView;
    public AppCompatTextView statusTextView;
    public AppCompatTextView versionTextView;
    public AtomicBoolean adsInitialized;
    public ConsentInformation consentInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        AdsManager.getInstance().initialize(this, this);
        new CreditStore(activity);
        userAsyncTask = new UserAsyncTask(activity, this);
        splashTextView = findViewById(R.id.txtSplashText);
        statusTextView = findViewById(R.id.txSplashStatus);
        versionTextView = findViewById(R.id.txtVersion);
        // The premium_available flag is put into the event text, e.g. "Premium Available :- true".
        AnalyticsLogger.logEvent("Premium Available :- " + getResources().getBoolean(R.bool.premium_available), "", 0, "event_app_splash_shown");
        userAsyncTask.new InsertOrUpdateUserInDB(false, false).execute();
        // An empty splash_text resource sets the view to GONE, so it takes no space in the layout;
        // any other text keeps it visible.
        if (getResources().getString(R.string.splash_text).length() == 0) {
            splashTextView.setVisibility(View.GONE);
        } else {
            splashTextView.setVisibility(View.VISIBLE);
        }
        prefs = new CreditStore(activity);
        // Load the bundled default config from assets/<key>.json
        String configKey = getResources().getString(R.string.rc_cmn_key);
        String configJson;
        try {
            // The asset name is the Remote Config key plus ".json"; e.g. a key "abc" opens
            // "abc.json". The file is read in one call into a buffer sized by available().
            InputStream stream = activity.getAssets().open(configKey + ".json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            configJson = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // If the asset can't be read, null is both saved to preferences and used as the Remote
            // Config default.
            configJson = null;
        }
        // bundledConfigJson keeps the bundled JSON so the default map uses the same value that was just
        // saved.
        bundledConfigJson = configJson;
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString(prefs.configDataKey, configJson);
        // commit() writes synchronously, so the bundled JSON is stored before the remote fetch is
        // started.
        editor.commit();
        AnalyticsLogger.logEvent("", "", 0, "event_app_firebase_fetching");
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets every launch fetch from the server instead of reusing
        // a cached value.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Map<String, Object> defaultConfigMap = new HashMap<>();
        // The only default shares its key with the asset name, so reading that key gives the
        // bundled JSON until a fetched value is activated.
        defaultConfigMap.put(getResources().getString(R.string.rc_cmn_key), bundledConfigJson);
        mFirebaseRemoteConfig.setDefaults(defaultConfigMap);
        // Passing the activity scopes the listener to its lifecycle, so it is removed when the
        // activity stops.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new RemoteConfigFetchListener(this, mFirebaseRemoteConfig));
        versionTextView.setText("Version :- " + AppDataUtil.getVersionName(activity));
        if (getResources().getBoolean(R.bool.enable_ads)) {
            adsInitialized = new AtomicBoolean(false);
            // Debug settings report EEA geography for the listed test device, so the consent
            // request on that device behaves as it would inside the EEA.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId("2E4A6F4127E3B9D3E3C8EF39AC181A06")
                    .build();
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build();
            statusTextView.setText("Initializing AI...");
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // Fresh ConsentCallback instances are passed here for the success and failure
            // callbacks; they are not the two listener fields below.
            consentInformation.requestConsentInfoUpdate(
                    activity, params, new ConsentCallback(this), new ConsentCallback(this));
        } else {
            // The no-argument Handler posts to the current thread's looper, which is the main
            // thread here in onCreate.
            Handler handler = new Handler();
            handler.postDelayed(new DelayedAction(this, 24), LOAD_DELAY);
        }
    }

    /**
     * Built when the activity object is constructed, before onCreate runs.
     */
    public final ConsentCallback consentSuccessListener = new ConsentCallback(this);

    public final ConsentCallback consentFailureListener = new ConsentCallback(this);

    public final Runnable updateListener = new DelayedAction(this, 24);

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        // Back closes the splash screen outright.
        finish();
    }

    @Override
    public final void onUserTaskCallback(long userId, UserDetail userDetail) {
    }
}
