/*
 * Completion handler for a Firebase Remote Config fetch started from SplashActivity. On success it
 * reads the JSON stored under the rc_cmn_key string resource into the activity and saves it to
 * CreditStore. On failure it logs the exception text as an analytics event.
 */
package app.ui;

import android.content.SharedPreferences;

import com.app.legal.doc.gen.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import analytics.AnalyticsLogger;
import common.CreditStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig config;

    public RemoteConfigFetchListener(SplashActivity activity, FirebaseRemoteConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AnalyticsLogger.logEvent("", "", 0L, "event_app_firebase_fetched");
            String key = activity.getResources().getString(R.string.rc_cmn_key);
            activity.remoteConfigJson = this.config.getString(key);
            // An empty value is kept on the activity but not written, so any JSON saved by an
            // earlier fetch stays in preferences.
            if (activity.remoteConfigJson.length() > 0) {
                CreditStore store = activity.prefs;
                String value = activity.remoteConfigJson;
                SharedPreferences.Editor editor = store.editor;
                editor.putString(store.remoteConfigKey, value);
                // commit writes synchronously on the calling thread, and its boolean result is not
                // checked.
                editor.commit();
                return;
            }
            return;
        }
        AnalyticsLogger.logEvent("", task.getException().toString(), 0L, "event_app_firebase_fetching_error");
    }
}
