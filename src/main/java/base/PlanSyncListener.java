/*
 * Completion handler for a remote config fetch started by SyncPlansActivity. On success, a
 * non-empty value under the rc_cmn_key string resource is saved under CreditStore's remote config
 * key; a failed fetch or an empty value leaves the stored config as it was. Either way, it then
 * starts the latest-plan read for the activity's stored user, or ends the activity with RESULT_OK
 * when there is no user.
 */
package base;

import android.app.Activity;
import android.content.SharedPreferences;

import com.app.legal.doc.gen.R;
import com.billing.activity.SyncPlansActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.CreditStore;

/**
 * Stores the refetched config, then reads the latest plan of the stored user so SyncPlansActivity
 * can raise its credits; without a user the screen ends.
 */
public final class PlanSyncListener implements OnCompleteListener {
    public final SyncPlansActivity activity;
    public final FirebaseRemoteConfig config;

    public PlanSyncListener(SyncPlansActivity activity, FirebaseRemoteConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onComplete(Task task) {
        SyncPlansActivity activity = this.activity;
        if (task.isSuccessful()) {
            String value = config.getString(activity.getResources().getString(R.string.rc_cmn_key));
            // An empty string keeps the previous config rather than overwriting it with nothing.
            if (value.length() > 0) {
                CreditStore store = activity.prefs;
                SharedPreferences.Editor editor = store.editor;
                editor.putString(store.remoteConfigKey, value);
                editor.commit();
            }
        }
        // Reached even when the fetch failed, so the screen always moves on.
        if (activity.userDetail != null) {
            activity.planTask.new FetchLatestPlanFromDB(activity.userDetail.id).execute();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
