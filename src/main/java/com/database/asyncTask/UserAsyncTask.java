/*
 * Reads or creates the local user row for this device on an AsyncTask worker thread and reports it
 * to the main thread. Both tasks set the outer userDetail and dbResult fields in the background
 * and pass them on in onPostExecute. PlanAsyncTask also uses the static deviceId and storeUser
 * helpers.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.database.DatabaseClient;
import com.database.dao.UserDetailDao;
import com.database.entity.UserDetail;
import com.google.gson.Gson;

import common.CreditStore;
import util.AppDataUtil;

/**
 * The one local user, keyed by the device id. Every write or read of the row also stores its JSON
 * in CreditStore, where the screens read the user.
 */
public class UserAsyncTask {
    public Activity mActivity;
    public UserDetail userDetail;
    private long dbResult = 0;
    private OnUserAsyncTaskCallback onUserAsyncTaskCallback;

    public UserAsyncTask(Activity aActivity, OnUserAsyncTaskCallback onUserAsyncTaskCallback) {
        mActivity = aActivity;
        this.onUserAsyncTaskCallback = onUserAsyncTaskCallback;
    }

    public interface OnUserAsyncTaskCallback {
        void onUserTaskCallback(long dbResult, UserDetail data);
    }

    private UserDetailDao dao() {
        return DatabaseClient.getInstance(mActivity).getDatabase().userDetailDao();
    }

    public static String deviceId(Context context) {
        // ANDROID_ID can come back null; that case becomes an empty string, so every lookup uses a
        // non-null key.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The user JSON that the screens read through CreditStore.getUserJson().
     */
    public static void storeUser(Context context, UserDetail user) {
        CreditStore store = new CreditStore(context);
        // A null user sets the stored JSON to an empty string instead of leaving the previous user
        // in place.
        store.editor.putString(store.userJsonKey, user == null ? "" : new Gson().toJson(user));
        store.editor.commit();
    }

    public class FetchUserFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            userDetail = dao().getUserByDeviceId(deviceId(mActivity));
            // dbResult is the user's row id, or 0 when the device has no row.
            dbResult = userDetail == null ? 0 : userDetail.id;
            // With no row, the stored JSON is left as it was.
            if (userDetail != null) {
                storeUser(mActivity, userDetail);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onUserAsyncTaskCallback.onUserTaskCallback(dbResult, userDetail);
        }
    }

    /**
     * Inserts the user when the device has no row yet; an existing row changes only when
     * needToUpdate is true.
     */
    public class InsertOrUpdateUserInDB extends AsyncTask<Void, Void, Void> {
        private boolean isPremium;
        private boolean needToUpdate;

        public InsertOrUpdateUserInDB(boolean isPremium, boolean needToUpdate) {
            this.isPremium = isPremium;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public Void doInBackground(Void... voids) {
            String deviceId = deviceId(mActivity);
            if (!dao().isUserExists(deviceId)) {
                UserDetail user = new UserDetail();
                user.device_id = deviceId;
                user.app_version = AppDataUtil.getVersionName(mActivity);
                user.is_premium = isPremium;
                // date_time joins the current date and time with one space; updated_date_time
                // starts equal to it.
                user.date_time = AppDataUtil.getCurrentDate() + " " + AppDataUtil.getCurrentTime();
                user.updated_date_time = user.date_time;
                dao().addUserDetail(user);
            } else if (needToUpdate) {
                dao().updateUserDetails(deviceId, isPremium);
            }
            // The row is read back after the write, so userDetail carries the id assigned on
            // insert.
            userDetail = dao().getUserByDeviceId(deviceId);
            dbResult = userDetail.id;
            storeUser(mActivity, userDetail);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onUserAsyncTaskCallback.onUserTaskCallback(dbResult, userDetail);
        }
    }
}
