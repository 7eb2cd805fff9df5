/*
 * After plans are fetched, reloads the stored user into MainActivity, refreshes its premium views,
 * and starts a database lookup of that user's latest plan.
 */
package app.ui;

import com.database.entity.UserDetail;
import com.lib.main.google.activity.MainActivity;

import billing.PlanFetchListener;
import util.AppDataUtil;

public final class MainPlanLoader implements PlanFetchListener {
    public final MainActivity activity;

    public MainPlanLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlansFetched() {
        MainActivity activity = this.activity;
        activity.userDetail = (UserDetail) AppDataUtil.fromJson(UserDetail.class, activity.prefsHelper.getUserJson());
        activity.updatePremiumViews();
        // This uses the freshly parsed user's id, so the reload above must run first.
        activity.planTask2.new FetchLatestPlanFromDB(activity.userDetail.id).execute(new Void[0]);
    }
}
