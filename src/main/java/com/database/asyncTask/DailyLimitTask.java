/*
 * Creates, reads back and marks as used a daily usage-limit record tied to an order id, doing each
 * database step on an AsyncTask. The outer object owns the state that its inner tasks share:
 * dailyLimitData, dbResult and the service instance, all written by whichever task ran last.
 * InsertOrUpdateDailyLimitInDB builds a fresh record on the main thread, writes it in the
 * background, and then starts FetchDailyLimitFromDB. That fetch reloads the record by order id and
 * hands it, with the write result, to the callback. UpdateDailyLimitForUsedInDB restamps and
 * writes a record that the caller passes in, and reports nothing back.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.app.legal.doc.gen.R;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.DailyLimitDetail;
import com.database.service.DailyLimitService;

import app.compat.CompatUtils;

import common.CreditStore;

import util.AppDataUtil;

public class DailyLimitTask {
    private DailyLimitService dailyLimitService;
    public Activity mActivity;
    public CreditStore sharedPref;
    public SubDataResp subDataResp;
    private DailyLimitDetail dailyLimitData;
    /**
     * Starts at 0 and keeps the result of the last insert or update; a fetch passes on whatever is
     * held here, so a fetch run by itself reports 0 or a stale value.
     */
    private long dbResult = 0;

    private OnDailyLimitAsyncTaskCallback onDailyLimitAsyncTaskCallback;

    public DailyLimitTask(Activity aActivity, OnDailyLimitAsyncTaskCallback onDailyLimitAsyncTaskCallback) {
        mActivity = aActivity;
        this.onDailyLimitAsyncTaskCallback = onDailyLimitAsyncTaskCallback;
        sharedPref = new CreditStore(mActivity);
        // Parsed once, at construction; onPreExecute reads app_ai_legal_doc from it whenever the
        // legal branch is taken.
        subDataResp = AppDataUtil.fromJson(SubDataResp.class, sharedPref.getSubDataJson());
    }

    public interface OnDailyLimitAsyncTaskCallback {
        /**
         * Runs on the main thread from FetchDailyLimitFromDB.onPostExecute, and only when the
         * fetched record is non-null.
         */
        void onDailyLimitTaskCallback(long dbResult, DailyLimitDetail data);

    }

    public class InsertOrUpdateDailyLimitInDB extends AsyncTask<Void, Void, Void> {
        private String orderId;
        private boolean needToUpdate;

        public InsertOrUpdateDailyLimitInDB(String orderId, boolean needToUpdate) {
            this.orderId = orderId;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Each run replaces the shared record with a new one, unused and with matching created
            // and updated stamps.
            dailyLimitData = new DailyLimitDetail();
            dailyLimitData.order_id = orderId;
            // The legal app variant takes its daily limit from the remote config
            dailyLimitData.daily_count_limit = CompatUtils.resourceContainsLower(mActivity, R.string.app_name, "legal")
                    ? subDataResp.app_ai_legal_doc.pro_daily_count
                    : mActivity.getResources().getInteger(R.integer.daily_count_limit);
            dailyLimitData.is_daily_limit_used = false;
            dailyLimitData.created_date = AppDataUtil.currentDate();
            dailyLimitData.created_time = AppDataUtil.currentTime();
            dailyLimitData.updated_date = AppDataUtil.currentDate();
            dailyLimitData.updated_time = AppDataUtil.currentTime();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // onPreExecute always sets dailyLimitData before this runs, so the write is skipped
            // only if another task cleared the field in between.
            if (dailyLimitData != null) {
                dailyLimitService = new DailyLimitService(mActivity);
                dbResult = dailyLimitService.insertOrUpdatePlan(dailyLimitData, needToUpdate);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mActivity != null) {
                // The reload starts whatever the write returned, and it replaces the shared record
                // with the stored copy.
                new FetchDailyLimitFromDB(dailyLimitData.order_id).execute();
            }

        }
    }

    public class FetchDailyLimitFromDB extends AsyncTask<Void, Void, Void> {
        private String order_id;

        public FetchDailyLimitFromDB(String orderId) {
            order_id = orderId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            dailyLimitService = new DailyLimitService(mActivity);
            // If no row matches, this leaves dailyLimitData null, which suppresses the callback
            // below.
            dailyLimitData = dailyLimitService.fetchDailyLimitById(order_id);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When nothing is found, the caller gets no callback at all, not even a failure
            // signal.
            if (dailyLimitData != null) {
                onDailyLimitAsyncTaskCallback.onDailyLimitTaskCallback(dbResult, dailyLimitData);
            }

        }
    }

    public class UpdateDailyLimitForUsedInDB extends AsyncTask<Void, Void, Void> {
        private DailyLimitDetail dlData;

        public UpdateDailyLimitForUsedInDB(DailyLimitDetail dailyLimitDetail) {
            dlData = dailyLimitDetail;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Changes the caller's object in place before it is written.
            dlData.updated_date = AppDataUtil.currentDate();
            dlData.updated_time = AppDataUtil.currentTime();
        }

        @Override
        public Void doInBackground(Void... voids) {
            dailyLimitService = new DailyLimitService(mActivity);
            // This result lands in the shared dbResult, so a later fetch reports it; this task
            // fires no callback of its own.
            dbResult = dailyLimitService.updateDailyLimitDetails(dlData);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
