package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.DatabaseClient;
import com.database.dao.PlanDetailDao;
import com.database.entity.PlanDetail;

/**
 * The bought plans. Every task calls back with a plan, or with null when there is none; dbResult
 * is the result of the last write on this instance.
 */
public class PlanAsyncTask {
    public Activity mActivity;
    public PlanDetail planDetail;
    private long dbResult = 0;
    private OnPlanAsyncTaskCallback onPlanAsyncTaskCallback;

    public PlanAsyncTask(Activity aActivity, OnPlanAsyncTaskCallback onPlanAsyncTaskCallback) {
        mActivity = aActivity;
        this.onPlanAsyncTaskCallback = onPlanAsyncTaskCallback;
    }

    public interface OnPlanAsyncTaskCallback {
        void onPlanTaskCallback(long dbResult, PlanDetail data);
    }

    private PlanDetailDao dao() {
        return DatabaseClient.getInstance(mActivity).getDatabase().planDetailDao();
    }

    /**
     * Runs in the background, then hands planDetail to the callback.
     */
    public abstract class PlanTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onPlanAsyncTaskCallback.onPlanTaskCallback(dbResult, planDetail);
        }
    }

    public class FetchLatestPlanFromDB extends PlanTask {
        private long userId;

        public FetchLatestPlanFromDB(long userId) {
            this.userId = userId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            planDetail = dao().getLatestPlan(userId);
            return null;
        }
    }

    /**
     * Sets the expiry and credits of the user's plans of one product type, then reports the latest
     * plan of that type only.
     */
    public class UpdatePlanExpiresInDB extends PlanTask {
        private boolean isExpired;
        private int availableCredit;
        private long userId;
        private String productType;

        public UpdatePlanExpiresInDB(boolean isExpired, int availableCredit, long userId, String productType) {
            this.isExpired = isExpired;
            this.availableCredit = availableCredit;
            this.userId = userId;
            this.productType = productType;
        }

        @Override
        public Void doInBackground(Void... voids) {
            dbResult = dao().updatePlanExpires(isExpired, availableCredit, userId, productType);
            planDetail = dao().getLatestPlanByType(userId, productType);
            return null;
        }
    }

    public class UpdatePlanExpiresBasedOnOrderIdInDB extends PlanTask {
        private boolean isExpired;
        private int availableCredit;
        private long planId;

        public UpdatePlanExpiresBasedOnOrderIdInDB(boolean isExpired, int availableCredit, long planId) {
            this.isExpired = isExpired;
            this.availableCredit = availableCredit;
            this.planId = planId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            dbResult = dao().updatePlanExpiresById(isExpired, availableCredit, planId);
            planDetail = dao().getPlanById(planId);
            return null;
        }
    }

    public class UpdatePlanInDB extends PlanTask {
        private PlanDetail plan;

        public UpdatePlanInDB(PlanDetail plan) {
            this.plan = plan;
        }

        @Override
        public Void doInBackground(Void... voids) {
            dbResult = dao().updatePlanDetails(plan);
            planDetail = plan.user_id == null ? plan : dao().getLatestPlan(plan.user_id);
            return null;
        }
    }
}
