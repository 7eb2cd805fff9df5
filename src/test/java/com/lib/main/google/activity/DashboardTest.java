/*
 * Checks MainActivity's start-up and back handling, with the config stored in CreditStore before
 * each test. Free credits are set only on the first open. onDailyLimitTaskCallback resets a
 * daily-limit row dated before today and leaves today's alone. Back must be pressed twice within a
 * short time to finish the activity.
 */
package com.lib.main.google.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;
import com.database.entity.DailyLimitDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import common.CreditStore;
import util.AppDataUtil;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private CreditStore store;

    @Before
    public void storeConfig() {
        Context context = RuntimeEnvironment.getApplication();
        store = new CreditStore(context);
        store.editor.putString(store.configDataKey, AppDataUtil.readString(context, context.getString(R.string.rc_cmn_key))).commit();
    }

    /**
     * Builds a new MainActivity and idles the main looper so that work posted during setup runs
     * before the checks.
     */
    private MainActivity dashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void freeCreditsAreGrantedOnce() {
        MainActivity main = dashboard();
        assertEquals(main.subData.app_ai_legal_doc.free_user_count, store.getUserCount());
        // With the count set to 0, a second open leaves it at 0, which shows the grant is not
        // repeated.
        store.editor.putInt(store.userCountKey, 0).commit();
        dashboard();
        assertEquals(0, store.getUserCount());
    }

    @Test
    public void dailyLimitDatedYesterdayIsResetAndTodayIsNot() {
        MainActivity main = dashboard();
        // Dates are written as dd-MMM-yyyy text in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        DailyLimitDetail today = new DailyLimitDetail();
        today.updated_date = format.format(new Date());
        today.is_daily_limit_used = true;
        // A row dated today keeps its used flag.
        main.onDailyLimitTaskCallback(1, today);
        assertTrue(today.is_daily_limit_used);
        DailyLimitDetail yesterday = new DailyLimitDetail();
        // 86,400,000 ms is one day, so this row is dated yesterday. The callback clears its used
        // flag and sets its limit to pro_daily_count.
        yesterday.updated_date = format.format(new Date(System.currentTimeMillis() - 86_400_000L));
        yesterday.is_daily_limit_used = true;
        main.onDailyLimitTaskCallback(1, yesterday);
        assertFalse(yesterday.is_daily_limit_used);
        assertEquals(main.subData.app_ai_legal_doc.pro_daily_count, yesterday.daily_count_limit);
    }

    /**
     * Depth-first search for a TextView whose text equals the string. It does not skip hidden
     * views.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void backOnceShowsHintTwiceLeaves() {
        MainActivity main = dashboard();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main.getWindow().getDecorView(), "Press BACK again to exit"));
        // After 2.1 simulated seconds the first press no longer counts. The next press only shows
        // the hint again, and the press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
