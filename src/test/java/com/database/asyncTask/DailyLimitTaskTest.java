/*
 * Checks DailyLimitTask against the database. The first insert for an order id takes its limit
 * from pro_daily_count in the stored config. Once the row is marked used with a limit of 0, a
 * second insert for the same order returns that row unchanged. limit is cleared before each
 * asynchronous insert so that await waits for the new callback.
 */
package com.database.asyncTask;

import static com.database.TaskRunner.await;
import static com.database.TaskRunner.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.legal.doc.gen.R;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.DailyLimitDetail;

import common.CreditStore;
import util.AppDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyLimitTaskTest {
    private long result;
    private DailyLimitDetail limit;

    @Test
    public void legalPlanGetsTheConfiguredDailyLimitOncePerDay() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CreditStore store = new CreditStore(activity);
        String config = AppDataUtil.readString(activity, activity.getString(R.string.rc_cmn_key));
        store.editor.putString(store.configDataKey, config).commit();
        // The callback runs when await idles the main looper, so the fields are written on the
        // test thread.
        DailyLimitTask task = new DailyLimitTask(activity, (r, d) -> { result = r; limit = d; });

        task.new InsertOrUpdateDailyLimitInDB("GPA.1", false).execute();
        await(() -> limit != null);
        int proDaily = AppDataUtil.fromJson(SubDataResp.class, config).app_ai_legal_doc.pro_daily_count;
        assertEquals(proDaily, limit.daily_count_limit);
        assertFalse(limit.is_daily_limit_used);
        long id = limit.id;

        limit.daily_count_limit = 0;
        limit.is_daily_limit_used = true;
        // run blocks until the update is done, so the next insert sees the used row.
        run(task.new UpdateDailyLimitForUsedInDB(limit));
        limit = null;
        task.new InsertOrUpdateDailyLimitInDB("GPA.1", false).execute();
        await(() -> limit != null);
        // Result 0 with the same id shows that the existing row came back and no new one was
        // inserted.
        assertEquals(0, result);
        assertEquals(id, limit.id.longValue());
        assertTrue(limit.is_daily_limit_used);
        assertEquals(0, limit.daily_count_limit);
    }
}
