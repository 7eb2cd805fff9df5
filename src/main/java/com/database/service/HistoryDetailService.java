/*
 * Gives callers access to the history DAO through
 * DatabaseClient.getInstance(mContext).getDatabase(), fetched anew on each call. Most methods pass
 * their argument straight through and return the DAO result: delete all or one, fetch all or the
 * latest, insert, update, update by id and an existence check. insertOrUpdateHistory combines the
 * existence check with insert or an optional update, keyed on session_id rather than the row id.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.HistoryDetails;

import java.util.List;

public class HistoryDetailService {
    /**
     * Context passed to DatabaseClient.getInstance for every DAO lookup.
     */
    private Context mContext;

    public HistoryDetailService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns nothing, so callers cannot learn how many rows the DAO removed.
     */
    public void deleteAllHistory(){
        DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .deleteAllHistory();
    }

    public void deleteHistory(HistoryDetails history){
        DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .deleteHistory(history);
    }

    public List<HistoryDetails> fetchAllHistory(){
        List<HistoryDetails> historyDetailsList = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .getAllHistory();
        return historyDetailsList;
    }

    /**
     * Which row counts as latest is decided by the DAO query, and the result is returned without
     * any check.
     */
    public HistoryDetails fetchLatestHistory(){
        HistoryDetails latestHistory = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .getLatestHistory();
        return latestHistory;
    }

    public long insertHistory(HistoryDetails historyDetails){
        long id = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .addHistory(historyDetails);

        return id;
    }

    /**
     * Trace: if session_id is already stored and isUpdate is false, the method returns 0 with no
     * write. If it is stored and isUpdate is true, it returns updateHistory's result. Otherwise it
     * returns insertHistory's id. A result of 0 therefore does not by itself show whether a write
     * was skipped.
     */
    public long insertOrUpdateHistory(HistoryDetails historyDetails, boolean isUpdate){
        long id = 0;
        if(isHistoryExists(historyDetails.session_id)){

            if(isUpdate){
                id = updateHistory(historyDetails);
            }

        }else {
            id = insertHistory(historyDetails);
        }

        return id;
    }

    /**
     * The match is on session_id, not on the row id that updateHistoryById takes.
     */
    public boolean isHistoryExists(long session_id){
        boolean isExists = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .isHistoryExists(session_id);
        return isExists;
    }

    /**
     * The DAO result is returned as a long.
     */
    public long updateHistory(HistoryDetails historyDetails){
        long id = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .updateHistoryDetails(historyDetails);
        return id;
    }

    /**
     * Passes the row id and the new message straight to the DAO; the result is whatever that
     * DAO method returns.
     */
    public long updateHistoryById(long id, String message){
        long id_ = DatabaseClient.getInstance(mContext)
                .getDatabase()
                .historyDetailDao()
                .updateHistoryById(id, message);
        return id_;
    }
}
