/*
 * Robolectric tests of the history tab of the dashboard. Before each test, storeTwoResults writes
 * two local rows with timestamps 1000 and 2000 through the DAO. openHistory then reaches the
 * screen through MainActivity's navigation and waits for both of its lists. The tests check that
 * rows come back newest first and open AIRespActivity when tapped, that signing in through
 * AccountPickerActivity moves the rows into the "history" collection and empties the local table,
 * and that a failed upload leaves the rows in place and the sync flag unset.
 */
package app.document.generator;

import static com.database.TaskRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;
import com.beldaNo.FirebaseDBHelper;
import com.database.DatabaseClient;
import com.database.dao.HistoryDetailDao;
import com.database.entity.HistoryDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;

import common.CreditStore;
import signin.AccountPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private HistoryDetailDao dao;

    @Before
    public void storeTwoResults() throws Exception {
        // Resets Firestore and signs out before every test, so no document or account left by an
        // earlier test can change the counts or the visible login layout.
        FirebaseFirestore.clear();
        FirebaseAuth.getInstance().currentUser = null;
        Context context = RuntimeEnvironment.getApplication();
        dao = DatabaseClient.getInstance(context).getDatabase().historyDetailDao();
        // The timestamps set the expected order: the 2000 row ("New contract") must be listed
        // before the 1000 row. Both inserts run through background, off the main thread.
        background(() -> dao.addHistory(result("Old lease", 1000L)));
        background(() -> dao.addHistory(result("New contract", 2000L)));
    }

    private static HistoryDetails result(String subject, long timestamp) {
        HistoryDetails details = new HistoryDetails();
        details.subject = subject;
        details.message = subject + " text";
        details.timestamp = timestamp;
        return details;
    }

    /**
     * Runs the work on a new thread and joins it, so the caller blocks until the work ends. The
     * one-element array carries the result out of the lambda. An exception is rethrown inside that
     * thread and does not reach the caller, which then gets null.
     */
    private static <T> T background(Callable<T> work) throws Exception {
        Object[] out = new Object[1];
        Thread thread = new Thread(() -> {
            try {
                out[0] = work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        thread.join();
        return (T) out[0];
    }

    /**
     * The main looper is idled so the fragment transaction started by the menu tap commits before
     * findFragmentById looks in fmContainerHome. await then blocks until both lists have been set.
     */
    private static HistoryFragment openHistory(MainActivity main) throws Exception {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fmContainerHome);
        await(() -> history.historyList != null && history.chatHistoryList != null);
        return history;
    }

    @Test
    public void listsResultsNewestFirstAndOpensOne() throws Exception {
        MainActivity main = HomeFragmentTest.dashboard();
        HistoryFragment history = openHistory(main);
        assertEquals(View.VISIBLE, history.loginLayout.getVisibility());
        RecyclerView list = history.historyRecycler;
        // The RecyclerView needs a measure and layout pass, here on a 1080x1920 area, before
        // findViewHolderForAdapterPosition can return a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New contract", ((HistoryDetails) history.historyList.get(0)).subject);
        // Position 1 is the older row, so the started intent must carry its message under "result"
        // and its subject under "subject".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AIRespActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Old lease text", opened.getStringExtra("result"));
        assertEquals("Old lease", opened.getStringExtra("subject"));
    }

    @Test
    public void signInUploadsLocalHistoryAndClearsIt() throws Exception {
        MainActivity main = HomeFragmentTest.dashboard();
        HistoryFragment history = openHistory(main);
        history.rootView.findViewById(R.id.btnHLogin).performClick();
        // The login button starts the picker for a result. The test builds the picker from that
        // same intent and feeds its result code and data back to MainActivity, as the system
        // would.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<AccountPickerActivity> picker = Robolectric.buildActivity(AccountPickerActivity.class, pick.intent).setup();
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        String uid = shadowOf(picker.get()).getResultIntent().getStringExtra("uid");
        FirebaseDBHelper helper = FirebaseDBHelper.getInstance();
        // Both conditions must hold at once: two documents whose user_cloud_id is the picked uid,
        // and an empty local table. This proves the rows were moved rather than copied.
        await(() -> helper.db.collection("history").withValueIn(uid, "user_cloud_id").get().getResult().getDocuments().size() == 2
                && background(() -> dao.getAllHistory()).isEmpty());
        assertEquals(View.GONE, history.loginLayout.getVisibility());
    }

    @Test
    public void failedUploadLeavesLocalHistoryToSyncLater() throws Exception {
        CreditStore prefs = new CreditStore(RuntimeEnvironment.getApplication());
        prefs.editor.putBoolean(prefs.loggedInKey, true).commit();
        MainActivity main = HomeFragmentTest.dashboard();
        // No signed-in account, so the upload request fails.
        openHistory(main);
        // The sync flag stays false and both local rows remain, so a later upload can still send
        // them.
        assertFalse(prefs.preferences.getBoolean(prefs.historySyncedKey, false));
        assertEquals(2, background(() -> dao.getAllHistory()).size());
    }
}
