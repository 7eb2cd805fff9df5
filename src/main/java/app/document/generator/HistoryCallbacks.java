/*
 * Receives the database results for HistoryFragment and moves its sync forward. A user check leads
 * to a history fetch or to a local upload. A null history result marks the upload done and goes on
 * to chat history, and a list result replaces the shown history. It writes to the fragment's
 * fields and shared preferences directly, so it acts on whatever state the fragment holds when
 * each result arrives.
 */
package app.document.generator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;

import common.CreditStore;
import util.AppDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Result callback for HistoryFragment, registered in its onResume. Failures only close the
 * loading dialog; delete results are ignored.
 */
public final class HistoryCallbacks implements FirebaseDBHelper.FirebaseDBResultCallback {

    public final HistoryFragment fragment;

    public HistoryCallbacks(HistoryFragment historyFragment) {
        fragment = historyFragment;
    }

    @Override
    public final void onUserSuccess(UserData userData) {
        CreditStore sessionPrefs = fragment.sessionPrefs;
        // An account that was already synced only fetches with type 3; otherwise local history is
        // uploaded first.
        if (sessionPrefs.preferences.getBoolean(sessionPrefs.historySyncedKey, false)) {
            fragment.dbHelper.syncHistory(3, 0L, null, null);
        } else {
            fragment.syncLocalHistory();
        }
    }

    @Override
    public final void onUserFailure() {
        if (AppDataUtil.progressDialog != null) AppDataUtil.progressDialog.dismiss();
    }

    @Override
    public final void onHistorySuccess(List historyDetails, String docId) {
        // A null list is taken as the upload's completion: the flag is stored, local rows are
        // deleted, and chat history is sent with type 4 as a copy of the fragment's list.
        if (historyDetails == null) {
            CreditStore sessionPrefs = fragment.sessionPrefs;
            SharedPreferences.Editor editor = sessionPrefs.editor;
            editor.putBoolean(sessionPrefs.historySyncedKey, true);
            editor.commit();
            Toast.makeText(fragment.getActivity(), "History Synced", Toast.LENGTH_SHORT).show();
            fragment.historyTask.new DeleteAllHistory().execute();
            fragment.showHistory();
            ArrayList chatHistories = new ArrayList();
            chatHistories.addAll(fragment.chatHistoryList);
            fragment.dbHelper.syncHistory(4, 0L, null, chatHistories);
        } else {
            if (fragment.historyList == null) {
                fragment.historyList = new ArrayList();
            } else {
                fragment.historyList.clear();
                // Dropping the adapter makes showHistory build and attach a new one over the
                // refilled list.
                fragment.historyAdapter = null;
            }
            fragment.historyList.addAll(historyDetails);
            fragment.showHistory();
        }
        Dialog dialog = AppDataUtil.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onHistoryFailure() {
        if (AppDataUtil.progressDialog != null) AppDataUtil.progressDialog.dismiss();
    }

    @Override
    public final void onChatHistorySuccess(List chatHistories) {
        // Only a null result counts as a finished chat upload; a returned list is ignored here.
        if (chatHistories == null) {
            Toast.makeText(fragment.getActivity(), "Chat History Synced", Toast.LENGTH_SHORT).show();
            fragment.chatHistoryTask.new DeleteAllChatHistory().execute();
        }
    }

    @Override
    public final void onDeleteSuccess(int deleteType) {
    }

    @Override
    public final void onDeleteFailure(int deleteType) {
    }
}
