/*
 * Runs reads and writes on the plan table on AsyncTask worker threads and reports a plan back on
 * the main thread. Every task reports through PlanTask's onPostExecute, which passes the outer
 * planDetail and dbResult fields set in the background step. The insert path also marks the
 * device's user premium, refreshes the stored user JSON and starts a daily-limit task for the
 * order.
 */
package com.database.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.billingclient.api.Purchase;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.DatabaseClient;
import com.database.dao.PlanDetailDao;
import com.database.dao.UserDetailDao;
import com.database.entity.PlanDetail;

import java.util.List;

import common.CreditStore;
import util.AppDataUtil;

/**
 * The bought plans. Every task calls back with a plan, or with null when there is none; dbResult
 * is the result of the last write on this instance.
 */
public class PlanAsyncTask {
    public Activity mActivity;
    public PlanDetail planDetail;
    /**
     * A task that only fetches reports whatever an earlier write on the same instance left here,
     * or 0.
     */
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
            // Only planDetail is set here; dbResult is left as it was.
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
            // The reported plan is read after the update, so it shows the new expiry and credits.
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
            // Reads the same plan back by its id after the write.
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
            // A plan without a user id is reported as passed in, with no second read. Otherwise
            // the user's latest plan is reported, which need not be the plan just updated.
            planDetail = plan.user_id == null ? plan : dao().getLatestPlan(plan.user_id);
            return null;
        }
    }

    /**
     * Stores the newest purchase (the list is sorted oldest first) as a plan with the credits of its
     * config plan; an order already stored changes only when needToUpdate is true. The user becomes
     * premium, and the plan's daily limit is started.
     */
    public class InsertOrUpdatePlanInDB extends PlanTask {
        private List purchases;
        private String productType;
        private long userId;
        private boolean needToUpdate;
        private String orderId;

        public InsertOrUpdatePlanInDB(List purchases, String productType, long userId, boolean needToUpdate) {
            this.purchases = purchases;
            this.productType = productType;
            this.userId = userId;
            this.needToUpdate = needToUpdate;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The last purchase in the list is the one stored; an empty list throws
            // IndexOutOfBoundsException here.
            Purchase purchase = (Purchase) purchases.get(purchases.size() - 1);
            // Kept in a field because onPostExecute needs the order id for the daily-limit task.
            orderId = purchase.getOrderId();
            PlanDetail plan = dao().getPlanByOrderId(orderId);
            boolean exists = plan != null;
            if (!exists) {
                plan = new PlanDetail();
            }
            plan.user_id = userId;
            plan.order_id = orderId;
            // Only the first product of the purchase is recorded.
            plan.product_id = purchase.getProducts().get(0);
            plan.product_type = productType;
            // Both credit fields are reset to the full plan count. For example, a config
            // plan_count of 30 gives total_credit 30 and available_credit 30.
            plan.total_credit = plan.available_credit = planCount(plan.product_id);
            plan.is_plan_expired = false;
            if (!exists) {
                dbResult = dao().addPlan(plan);
            } else if (needToUpdate) {
                dbResult = dao().updatePlanDetails(plan);
            }
            UserDetailDao userDao = DatabaseClient.getInstance(mActivity).getDatabase().userDetailDao();
            String deviceId = UserAsyncTask.deviceId(mActivity);
            // The user is set premium whether or not the plan row was written.
            userDao.updateUserDetails(deviceId, true);
            UserAsyncTask.storeUser(mActivity, userDao.getUserByDeviceId(deviceId));
            // The reported plan is the user's latest, which need not be this purchase's plan.
            planDetail = dao().getLatestPlan(userId);
            return null;
        }

        private int planCount(String productId) {
            // Parses the stored subscription JSON on each call and scans the plan list for a
            // plan_id equal to the lowercased product id. For example, product Plan_A matches
            // plan_id plan_a; no match gives 0 credits.
            SubDataResp subData = AppDataUtil.fromJson(SubDataResp.class, new CreditStore(mActivity).getSubDataJson());
            for (PlanDetailsData data : AppDataUtil.getPlanDetails(mActivity, subData)) {
                if (productId.toLowerCase().equals(data.plan_id)) {
                    return data.plan_count;
                }
            }
            return 0;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Started on the main thread after the plan is stored, with an empty callback. It is
            // not awaited, so the callback below can run before that task's work completes.
            new DailyLimitTask(mActivity, (r, d) -> {}).new InsertOrUpdateDailyLimitInDB(orderId, false).execute();
            super.onPostExecute(aVoid);
        }
    }
}
