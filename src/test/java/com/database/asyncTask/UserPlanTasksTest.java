/*
 * Checks UserAsyncTask and PlanAsyncTask against the database. Both callbacks raise one shared
 * calls counter, and runAndWait starts a task and waits until the counter rises, so it waits for
 * one callback even when that callback delivers null. The tests show that a repeated user insert
 * keeps the same id and stores its JSON, that plan updates report the plan they changed, and that
 * bought plans are written with credits and make the user premium.
 */
package com.database.asyncTask;

import static com.database.TaskRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.app.legal.doc.gen.R;
import com.database.DatabaseClient;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import common.CreditStore;
import util.AppDataUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPlanTasksTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private UserDetail user;
    private PlanDetail plan;
    private int calls;

    private final UserAsyncTask userTask = new UserAsyncTask(activity, (r, d) -> { user = d; calls++; });
    private final PlanAsyncTask planTask = new PlanAsyncTask(activity, (r, d) -> { plan = d; calls++; });

    /**
     * Waits for any new callback, not for a particular value, so a null plan still ends the wait.
     */
    private void runAndWait(android.os.AsyncTask<Void, Void, Void> task) throws Exception {
        int before = calls;
        task.execute();
        await(() -> calls > before);
    }

    @Test
    public void splashInsertsUserOnceAndStoresItsJson() throws Exception {
        runAndWait(userTask.new InsertOrUpdateUserInDB(false, false));
        long id = user.id;
        // The second insert, with true as its first flag, returns the same user, who stays
        // non-premium.
        runAndWait(userTask.new InsertOrUpdateUserInDB(true, false));
        assertEquals(id, user.id.longValue());
        assertFalse(user.is_premium);
        UserDetail stored = AppDataUtil.fromJson(UserDetail.class, new CreditStore(activity).getUserJson());
        assertEquals(id, stored.id.longValue());
    }

    @Test
    public void planUpdatesReportTheirOwnPlan() throws Exception {
        PlanDetail subs = new PlanDetail();
        subs.user_id = 1L;
        subs.order_id = "GPA.1";
        subs.product_id = "weekly_subscription";
        subs.product_type = "subs";
        subs.total_credit = subs.available_credit = 20;
        // The plan is added through the DAO on a worker thread because Room refuses queries on the
        // main thread. addPlan returns the row id that the update targets.
        long planId = Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseClient.getInstance(activity).getDatabase().planDetailDao().addPlan(subs)).get();
        runAndWait(planTask.new UpdatePlanExpiresBasedOnOrderIdInDB(false, 19, planId));
        // The update reports the plan it changed, now with 19 credits.
        assertEquals(19, plan.available_credit);
        // No one-time plan is stored, so expiring "inapp" plans reports none, not the subscription.
        runAndWait(planTask.new UpdatePlanExpiresInDB(true, 0, 1L, "inapp"));
        assertNull(plan);
        // The subscription is unaffected by the "inapp" expiry: it still has 19 credits and is not
        // expired.
        runAndWait(planTask.new FetchLatestPlanFromDB(1L));
        assertEquals(19, plan.available_credit);
        assertFalse(plan.is_plan_expired);
    }

    @Test
    public void boughtPlanGetsItsCreditsAndMakesTheUserPremium() throws Exception {
        CreditStore store = new CreditStore(activity);
        store.editor.putString(store.configDataKey, AppDataUtil.readString(activity, activity.getString(R.string.rc_cmn_key))).commit();
        runAndWait(userTask.new InsertOrUpdateUserInDB(false, false));
        // Purchase takes the purchase JSON and a signature, which is empty here. The monthly
        // purchase has the later purchaseTime.
        List<Purchase> purchases = Arrays.asList(
                new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"weekly_subscription\",\"purchaseTime\":1}", ""),
                new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"monthly_subscription\",\"purchaseTime\":2}", ""));
        runAndWait(planTask.new InsertOrUpdatePlanInDB(purchases, "subs", user.id, false));
        // The reported plan is the second purchase, with 100 available credits, and the stored
        // user JSON now says premium.
        assertEquals("GPA.2", plan.order_id);
        assertEquals(100, plan.available_credit);
        assertTrue(AppDataUtil.fromJson(UserDetail.class, store.getUserJson()).is_premium);
    }
}
