/*
 * Drives the app's startup screens under Robolectric for a fresh install, a not-yet-onboarded
 * user, a returning onboarded user and a premium user, checking the request codes used and the
 * final screen reached. Each test chains a screen, the activity it launches and the result handed
 * back. follow plays one started-for-result screen through to its finish and passes its result to
 * the host. opened checks a plain launch that also finishes the host. storeUser seeds the database
 * row, stored JSON and onboarded flag that the route reads. The @Before method sets the static
 * BillingManager.instance to null so a manager left by an earlier test does not carry over.
 */
package com.lib.main.google.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.database.DatabaseClient;
import com.database.asyncTask.UserAsyncTask;
import com.database.dao.UserDetailDao;
import com.database.entity.UserDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import billing.BillingManager;
import common.CreditStore;

@RunWith(RobolectricTestRunner.class)
public class StartupRouteTest {

    @Before
    public void noPlansLoaded() {
        BillingManager.instance = null;
    }

    /** Runs the screen that {@code host} asked for with {@code requestCode} and hands its result back. */
    private static void follow(Activity host, Class<? extends Activity> expected, int requestCode) {
        // Idle first so that any launch the host posted to the main looper has happened before the
        // started-for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(expected, next.intent);
        // The calling activity is set before setup so the started screen has a caller when it sets
        // its result during creation.
        shadowOf(c.get()).setCallingActivity(host.getComponentName());
        Activity started = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The started screen must finish by itself with no input. Its result code and data are
        // then delivered to the host's onActivityResult through receiveResult, matched by the
        // original intent.
        assertTrue(started.isFinishing());
        shadowOf(host).receiveResult(next.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static Intent opened(Activity host, Class<? extends Activity> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Each plain launch is expected to finish the host as well, so the next screen replaces
        // it.
        assertTrue(host.isFinishing());
        return next;
    }

    /** What an earlier start leaves behind: the device's user row, its stored JSON and the onboarded flag. */
    static void storeUser(boolean onboarded, boolean premium) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UserDetail user = new UserDetail();
        user.device_id = UserAsyncTask.deviceId(context);
        user.is_premium = premium;
        // The DAO calls run on their own thread, and join waits for it, so the row and its stored
        // copy exist before any screen is built.
        Thread insert = new Thread(() -> {
            UserDetailDao dao = DatabaseClient.getInstance(context).getDatabase().userDetailDao();
            dao.addUserDetail(user);
            // The row is read back by device id so that the stored copy is what the database
            // actually holds after the insert.
            UserAsyncTask.storeUser(context, dao.getUserByDeviceId(user.device_id));
        });
        insert.start();
        insert.join();
        CreditStore store = new CreditStore(context);
        // commit writes synchronously, so the flag is already in place when the screen reads it.
        store.editor.putBoolean(store.onboardedKey, onboarded).commit();
    }

    @Test
    public void firstStartReachesOnboardingThroughPlansAndAppOpenAd() {
        // With no user stored, Welcome first asks for plans with code 1001, then for the app-open
        // ad with 1007, and then opens ONBActivity and finishes.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, FetchPlansActivity.class, 1001);
        follow(welcome, AppOpenAdActivity.class, 1007);
        opened(welcome, ONBActivity.class);
    }

    @Test
    public void continueReachesPaywallWhoseCloseReachesDashboard() throws Exception {
        // The user is neither onboarded nor premium. Tapping Continue fetches plans with code 1005
        // and opens the paywall, whose close button leads to MainActivity.
        storeUser(false, false);
        ONBActivity onb = Robolectric.buildActivity(ONBActivity.class).setup().get();
        onb.findViewById(R.id.rlContinue).performClick();
        follow(onb, FetchPlansActivity.class, 1005);
        Intent paywall = opened(onb, PaywallActivity.class);
        PaywallActivity pay = Robolectric.buildActivity(PaywallActivity.class, paywall).setup().get();
        pay.findViewById(R.id.imvClose).performClick();
        opened(pay, MainActivity.class);
    }

    @Test
    public void secondStartTakesReturnPathToPaywall() throws Exception {
        // The user is onboarded but not premium. The route uses codes 1002 and 1003 instead, and
        // the paywall intent carries openDashboard set to true.
        storeUser(true, false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, FetchPlansActivity.class, 1002);
        follow(welcome, AppOpenAdActivity.class, 1003);
        assertTrue(opened(welcome, PaywallActivity.class).getBooleanExtra("openDashboard", false));
    }

    @Test
    public void premiumUserGoesToDashboard() throws Exception {
        // For a premium user, no ad step follows plans (code 1004), and Welcome opens MainActivity
        // directly.
        storeUser(true, true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        follow(welcome, FetchPlansActivity.class, 1004);
        opened(welcome, MainActivity.class);
    }
}
