package billing;

import android.app.Activity;

import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import common.CreditStore;
import ui.PlanComparator;

import java.util.Collections;
import java.util.List;

/**
 * Dashboard purchase sync. It writes the owned purchases as plans, or expires the stored plan of a
 * type with none, and tells the listener after each plan write.
 */
public final class PlanPurchaseHelper implements PurchaseQueryListener, PlanAsyncTask.OnPlanAsyncTaskCallback {
    public static PlanPurchaseHelper instance;
    public Activity activity;
    public PlanFetchListener listener;
    public CreditStore creditStore;
    public UserDetail userDetail;
    public PlanAsyncTask planTask;

    @Override
    public final void onPurchaseQueryResult(String skuType, List purchases) {
        // Plans belong to a stored user; without one nothing is written.
        if (userDetail == null) {
            return;
        }
        if (purchases.size() == 0) {
            planTask.new UpdatePlanExpiresInDB(true, 0, userDetail.id, skuType).execute();
            if (skuType.equals("inapp")) {
                BillingManager.getInstance().queryPurchaseHistory(activity, "subs", null, this);
            }
        } else {
            Collections.sort(purchases, new PlanComparator(1));
            planTask.new InsertOrUpdatePlanInDB(purchases, skuType, userDetail.id, false).execute();
        }
    }

    @Override
    public final void onPlanTaskCallback(long rows, PlanDetail plan) {
        listener.onPlansFetched();
    }
}
