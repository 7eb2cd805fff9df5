/*
 * Stores and reads history records through HistoryDetailService, running each database call on an
 * AsyncTask and keeping the results in fields shared by the inner tasks. InsertHistoryInDB and
 * InsertOrUpdateHistoryInDB write a record and then start FetchHistoryFromDB. That task replaces
 * the held list with every stored row and passes it to the callback together with the last write
 * result. FetchLatestHistoryFromDB instead adds the newest row onto whatever list is already held.
 * The delete and update-by-id tasks write without reloading and without calling back.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.entity.HistoryDetails;
import com.database.service.HistoryDetailService;

import java.util.ArrayList;
import java.util.List;

import util.AppDataUtil;

public class HistoryAsyncTask {
    public HistoryDetailService historyDetailService;
    public List<HistoryDetails> historyDetailsList;
    public HistoryDetails historyDetailsLatest;
    public Activity mActivity;
    public OnHistoryAsyncTaskCallback onHistoryAsyncTaskCallback;
    /**
     * Defaults to 0 and holds the last write's result; each fetch forwards it unchanged, so a
     * fetch-only run reports 0 or a stale value.
     */
    private long dbResult = 0;

    public HistoryAsyncTask(Activity aActivity, OnHistoryAsyncTaskCallback onHistoryAsyncTaskCallback) {
        mActivity = aActivity;
        this.onHistoryAsyncTaskCallback = onHistoryAsyncTaskCallback;
    }

    public interface OnHistoryAsyncTaskCallback {
        /**
         * Called on the main thread at the end of FetchHistoryFromDB and FetchLatestHistoryFromDB.
         */
        void onHistoryTaskCallback(long dbResult, List<HistoryDetails> data);
    }

    public class InsertHistoryInDB extends AsyncTask<Void, Void, Void> {
        HistoryDetails historyDetails;

        public InsertHistoryInDB(HistoryDetails historyDetails) {
            this.historyDetails = historyDetails;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stamps the caller's object on the main thread so the stored row carries its creation
            // time.
            historyDetails.created_date = AppDataUtil.currentDate();
            historyDetails.created_time = AppDataUtil.currentTime();
        }

        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            dbResult = historyDetailService.insertHistory(historyDetails);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mActivity != null) {
                // Reloading after the insert lets the callback receive the full list with the new
                // row included.
                new FetchHistoryFromDB().execute();
            }

        }
    }

    public class FetchHistoryFromDB extends AsyncTask<Void, Void, Void> {
        public FetchHistoryFromDB() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            // Replaces the held list entirely, dropping any rows that FetchLatestHistoryFromDB
            // appended before.
            historyDetailsList = historyDetailService.fetchAllHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onHistoryAsyncTaskCallback.onHistoryTaskCallback(dbResult, historyDetailsList);

        }
    }

    public class FetchLatestHistoryFromDB extends AsyncTask<Void, Void, Void> {
        public FetchLatestHistoryFromDB() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            historyDetailsLatest = historyDetailService.fetchLatestHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list stays null until a full fetch has run, so it is created here for the append
            // to work.
            if (historyDetailsList == null) {
                historyDetailsList = new ArrayList<>();
            }
            // The row is appended, not merged: a list from an earlier full fetch keeps all its
            // rows and gains this one at the end, even if that row is already among them, and a
            // null result is added as a null element.
            historyDetailsList.add(historyDetailsLatest);
            onHistoryAsyncTaskCallback.onHistoryTaskCallback(dbResult, historyDetailsList);

        }
    }

    public class DeleteAllHistory extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            // The held historyDetailsList is left as it was until a later fetch replaces it.
            historyDetailService.deleteAllHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public class UpdateHistoryInDB extends AsyncTask<Void, Void, Void> {
        private long historyRowId;
        private String message;

        public UpdateHistoryInDB(long pHistoryRowId, String pMessage) {
            historyRowId = pHistoryRowId;
            message = pMessage;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            // Changes the message of one row by its id; the result goes into dbResult, with no
            // reload and no callback.
            dbResult = historyDetailService.updateHistoryById(historyRowId, message);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    public class InsertOrUpdateHistoryInDB extends AsyncTask<Void, Void, Void> {
        HistoryDetails historyDetails;

        public InsertOrUpdateHistoryInDB(HistoryDetails historyDetails) {
            this.historyDetails = historyDetails;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            historyDetailService = new HistoryDetailService(mActivity);
            // Always passes false as the service's second argument, unlike DailyLimitTask, which
            // lets the caller choose it.
            dbResult = historyDetailService.insertOrUpdateHistory(historyDetails, false);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mActivity != null) {
                // The reload and callback run only after the background write has finished.
                new FetchHistoryFromDB().execute();
            }

        }
    }
}
