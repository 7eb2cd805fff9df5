/*
 * Checks the paywall's plan list and billing results under Robolectric. setUp clears the
 * BillingManager singleton and the LocalPlayService purchases, then stores the config text for the
 * rc_cmn_key resource in CreditStore, so each test starts with no purchases. Paywalls are always
 * opened through FetchPlansActivity, using the intent it starts. Helpers settle the main looper,
 * find list rows through the RecyclerView holders and read the newest plan row through
 * PlanAsyncTask. Purchases must be added before a paywall opens so its query finds them, and
 * waitUntil polls because results come back on background threads.
 */
package com.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;
import billing.LocalPlayService;
import common.CreditStore;
import util.AppDataUtil;

import com.app.legal.doc.gen.R;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // With the static instance cleared, the next paywall cannot reuse a manager left over from
        // an earlier test.
        BillingManager.instance = null;
        LocalPlayService.clear();
        CreditStore prefs = new CreditStore(context);
        // The paywall's plans and texts come from this stored config, so it must be in CreditStore
        // before any activity opens.
        prefs.editor.putString(prefs.configDataKey, AppDataUtil.readString(context, context.getString(R.string.rc_cmn_key)));
        prefs.editor.commit();
    }

    @Test
    public void listsCatalogPlansAndSelectsTheDefault() {
        PaywallActivity paywall = openPaywall();
        assertEquals("weekly_subscription", paywall.products.get(0).productId);
        assertEquals("weekly_subscription", paywall.selectedProduct.productId);
        // The names, prices, savings and trial text expected here are those in the stored config,
        // with the weekly plan first and preselected.
        assertEquals("Weekly Plan", rowText(paywall, 0, R.id.txtPlanName));
        assertEquals("$4.99/Weekly", rowText(paywall, 0, R.id.txtPlanPrice));
        int annual = position(paywall, "annual_subscription");
        assertEquals("$49.99/Yearly", rowText(paywall, annual, R.id.txtPlanPrice));
        assertEquals("Save 40%", rowText(paywall, annual, R.id.txtSaving));
        // The config orders the lifetime plan after the third, so it is not listed.
        assertEquals(-1, position(paywall, "lifetime_subscription"));
        assertEquals("Start 3-day free trial", paywall.continueButton.getText().toString());
        // enable_feedback is off, so the feedback link is hidden.
        assertEquals(View.GONE, paywall.feedbacksText.getVisibility());
    }

    @Test
    public void tapSelectsAnotherPlan() {
        PaywallActivity paywall = openPaywall();
        row(paywall, position(paywall, "annual_subscription")).performClick();
        assertEquals("annual_subscription", paywall.selectedProduct.productId);
        // Selection is exclusive: choosing the annual plan clears the weekly plan's flag, and the
        // button and info line lose the trial wording.
        assertFalse(paywall.products.get(0).isPlanSelected);
        assertEquals("Continue", paywall.continueButton.getText().toString());
        assertEquals("", paywall.planInfoText.getText().toString());
    }

    @Test
    public void continueWithUnpaidStandInLeavesUserUnpaid() {
        // A user must be stored because the checks read the user JSON from CreditStore and look up
        // plans by its id.
        storeUser();
        PaywallActivity paywall = openPaywall();
        paywall.continueButton.performClick();
        settle();
        // The stand-in refuses the buy intent (BILLING_UNAVAILABLE) and the manager logs it.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(log -> log.msg.contains("BILLING_UNAVAILABLE")));
        assertNull(shadowOf(paywall).getNextStartedActivity());
        // The failed buy opens no screen, leaves the stored user non-premium and writes no plan
        // row.
        assertFalse(AppDataUtil.fromJson(UserDetail.class, new CreditStore(context).getUserJson()).is_premium);
        assertNull(latestPlan(paywall));
    }

    @Test
    public void ownedPurchaseIsWrittenAndShownAsCurrentPlan() {
        storeUser();
        addWeeklyPurchase();
        PaywallActivity paywall = openPaywall();
        // The purchase query runs off the main thread, so the test polls until the weekly row is
        // flagged. The plan row written for it has 20 available credits.
        waitUntil(() -> paywall.products.get(0).isPurchased);
        assertEquals("Current plan", rowText(paywall, 0, R.id.txtSubMostPopular));
        PlanDetail plan = latestPlan(paywall);
        assertEquals("weekly_subscription", plan.product_id);
        assertEquals(20, plan.available_credit);
    }

    @Test
    public void noPurchasesMarkTheStoredPlanExpired() throws Exception {
        storeUser();
        addWeeklyPurchase();
        PaywallActivity first = openPaywall();
        waitUntil(() -> first.products.get(0).isPurchased);
        // The first paywall records the weekly purchase. Clearing LocalPlayService then makes the
        // second query return nothing, and the stored plan row is kept but marked expired.
        LocalPlayService.clear();
        PaywallActivity paywall = openPaywall();
        waitUntil(() -> paywall.products.get(0).isPlanExpired);
        assertEquals("Expired", rowText(paywall, 0, R.id.txtSubMostPopular));
        assertTrue(latestPlan(paywall).is_plan_expired);
    }

    /**
     * FetchPlansActivity is set up only to capture the intent it starts, so the paywall gets the
     * same extras the app would pass. If no intent is recorded, next is null.
     */
    private PaywallActivity openPaywall() {
        Activity fetch = Robolectric.buildActivity(FetchPlansActivity.class).setup().get();
        Intent next = shadowOf(fetch).getNextStartedActivity();
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, next).setup().get();
        settle();
        return paywall;
    }

    /**
     * Inserts the device user through UserAsyncTask from a bare host activity and waits for the
     * callback. The same task stores the user JSON that later checks read.
     */
    private void storeUser() {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        AtomicReference<UserDetail> user = new AtomicReference<>();
        new UserAsyncTask(host, (rows, data) -> user.set(data)).new InsertOrUpdateUserInDB(false, false).execute();
        waitUntil(() -> user.get() != null);
    }

    private static void addWeeklyPurchase() {
        // Owned purchase JSON for the weekly product, the plan the paywall lists first.
        LocalPlayService.addPurchase("subs", "{\"orderId\":\"GPA.1\",\"packageName\":\"com.app.legal.doc.gen\","
                + "\"productId\":\"weekly_subscription\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", true);
    }

    /**
     * The separate done flag is needed because the callback may deliver null when no plan exists,
     * which a null check on plan could not tell apart from no call yet. The user id comes from the
     * stored JSON, so a user must be stored first.
     */
    private PlanDetail latestPlan(Activity host) {
        AtomicReference<PlanDetail> plan = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        UserDetail user = AppDataUtil.fromJson(UserDetail.class, new CreditStore(context).getUserJson());
        new PlanAsyncTask(host, (rows, data) -> { plan.set(data); done.set(true); }).new FetchLatestPlanFromDB(user.id).execute();
        waitUntil(done::get);
        return plan.get();
    }

    /**
     * Returns -1 when the product is not listed, which the first test uses to show that a plan is
     * left out.
     */
    private static int position(PaywallActivity paywall, String productId) {
        for (int i = 0; i < paywall.products.size(); i++) {
            if (paywall.products.get(i).productId.equals(productId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Settles first so the adapter has bound its rows. A position with no laid-out holder gives
     * null here.
     */
    private static android.view.View row(PaywallActivity paywall, int position) {
        settle();
        RecyclerView.ViewHolder holder = paywall.subPlansList.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /**
     * Compares trimmed text, so spaces at either end of the row text do not count.
     */
    private static String rowText(PaywallActivity paywall, int position, int id) {
        return ((TextView) row(paywall, position).findViewById(id)).getText().toString().trim();
    }

    private static void settle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls at most 200 times, each settling the looper and sleeping 10 ms of real time, so it
     * waits roughly two seconds plus looper work before failing with "timed out".
     */
    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
