/*
 * Room DAO declaring the reads and writes on the history table; each annotation or SQL string sets
 * what its method does and what it returns.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.HistoryDetails;

import java.util.List;

@Dao
public interface HistoryDetailDao {
    @Insert
    long addHistory(HistoryDetails history);

    @Query("DELETE FROM history")
    void deleteAllHistory();

    @Delete
    void deleteHistory(HistoryDetails item);

    @Query("SELECT * FROM history")
    List<HistoryDetails> getAllHistory();

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM history ORDER BY id DESC LIMIT 1")
    HistoryDetails getLatestHistory();

    @Update
    int updateHistoryDetails(HistoryDetails item);

    @Query("Update history SET message=:Message  where id=:id")
    int updateHistoryById(long id, String Message);

    /**
     * EXISTS yields 1 or 0, which comes back as true or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM history WHERE session_id=:session_id)")
    boolean isHistoryExists(long session_id);
}
