/*
 * Checks HistoryAsyncTask's insert, update, fetch and delete on history rows. save clears rows and
 * waits for the insert callback, which delivers a result value and the full list. An insert
 * returns the new row's id. A second insert for a session already stored returns 0 and keeps the
 * first message, while another session adds a row.
 */
package com.database.asyncTask;

import static com.database.TaskRunner.await;
import static com.database.TaskRunner.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.database.entity.HistoryDetails;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryAsyncTaskTest {
    private long result = -1;
    private List<HistoryDetails> rows;
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh task and host activity.
     */
    private final HistoryAsyncTask task = new HistoryAsyncTask(Robolectric.setupActivity(Activity.class), (r, d) -> {
        result = r;
        rows = d;
    });

    private void save(long session, String message) throws Exception {
        HistoryDetails h = new HistoryDetails();
        h.session_id = session;
        h.message = message;
        rows = null;
        task.new InsertOrUpdateHistoryInDB(h).execute();
        await(() -> rows != null);
    }

    @Test
    public void savesOneRowPerSession() throws Exception {
        save(7, "first");
        assertEquals(1, rows.size());
        assertEquals(rows.get(0).id.longValue(), result);
        // Same session again: nothing is inserted and the stored message is still "first".
        save(7, "again");
        assertEquals(0, result);
        assertEquals("first", rows.get(0).message);
        save(8, "other");
        assertEquals(2, rows.size());
    }

    @Test
    public void updatesThenDeletes() throws Exception {
        save(7, "draft");
        // Updates the row whose id the insert returned. The fetch that follows gives result 1 and
        // the edited message.
        run(task.new UpdateHistoryInDB(result, "edited"));
        rows = null;
        task.new FetchHistoryFromDB().execute();
        await(() -> rows != null);
        assertEquals(1, result);
        assertEquals("edited", rows.get(0).message);
        // After DeleteAllHistory the fetch delivers an empty list rather than null, which is what
        // ends the wait.
        run(task.new DeleteAllHistory());
        rows = null;
        task.new FetchHistoryFromDB().execute();
        await(() -> rows != null);
        assertTrue(rows.isEmpty());
    }
}
