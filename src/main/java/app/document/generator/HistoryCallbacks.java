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
        HistoryFragment historyFragment = fragment;
        CreditStore sessionPrefs = historyFragment.sessionPrefs;
        // If history is already synced, request type 3 goes out directly. Otherwise the local
        // history is uploaded first.
        if (sessionPrefs.preferences.getBoolean(sessionPrefs.historySyncedKey, false)) {
            historyFragment.dbHelper.syncHistory(3, 0L, null, null);
        } else {
            historyFragment.syncLocalHistory();
        }
    }

    @Override
    public final void onUserFailure() {
        if (AppDataUtil.progressDialog != null) AppDataUtil.progressDialog.dismiss();
    }

    @Override
    public final void onHistorySuccess(List list, String str) {
        HistoryFragment historyFragment = fragment;
        // A null list marks the sync as done: the flag is set, local history is deleted, and chat
        // history is sent as type 4. chatHistoryList must be non-null here.
        if (list == null) {
            CreditStore sessionPrefs = historyFragment.sessionPrefs;
            SharedPreferences.Editor editor = sessionPrefs.editor;
            editor.putBoolean(sessionPrefs.historySyncedKey, true);
            editor.commit();
            Toast.makeText(historyFragment.getActivity(), "History Synced", Toast.LENGTH_SHORT).show();
            historyFragment.historyTask.new DeleteAllHistory().execute(new Void[0]);
            historyFragment.showHistory();
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(historyFragment.chatHistoryList);
            historyFragment.dbHelper.syncHistory(4, 0L, null, arrayList);
        } else {
            // A non-null list replaces the shown entries in place. Dropping the adapter makes
            // showHistory attach a new one.
            List list2 = historyFragment.historyList;
            if (list2 == null) {
                historyFragment.historyList = new ArrayList();
            } else {
                list2.clear();
                historyFragment.historyAdapter = null;
            }
            historyFragment.historyList.addAll(list);
            historyFragment.showHistory();
        }
        // This is the shared dialog, and it is closed on both branches.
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
    public final void onChatHistorySuccess(List list) {
        HistoryFragment historyFragment = fragment;
        // Only a null list acts on the result, and it clears local chat history.
        if (list == null) {
            Toast.makeText(historyFragment.getActivity(), "Chat History Synced", Toast.LENGTH_SHORT).show();
            historyFragment.chatHistoryTask.new DeleteAllChatHistory().execute(new Void[0]);
        }
    }

    @Override
    public final void onDeleteSuccess(int i) {
    }

    @Override
    public final void onDeleteFailure(int i) {
    }
}
