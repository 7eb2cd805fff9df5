package app.document.generator;

import android.widget.Toast;

import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;

import java.util.List;

/**
 * FirebaseDBResultCallback that handles the user and delete results of the
 * account deletion flow.
 */
public final class DeleteResultCallback implements FirebaseDBHelper.FirebaseDBResultCallback {
    public final SettingsFragment settingsFragment;

    public DeleteResultCallback(SettingsFragment fragment) {
        settingsFragment = fragment;
    }

    @Override
    public final void onUserSuccess(UserData userData) {
        // Null userData leaves the screen unchanged.
        if (userData != null) {
            SettingsFragment.showUserData(settingsFragment, userData);
        }
    }

    @Override
    public final void onUserFailure() {
    }

    @Override
    public final void onHistorySuccess(List historyDetails, String docId) {
    }

    @Override
    public final void onHistoryFailure() {
    }

    @Override
    public final void onChatHistorySuccess(List chatHistories) {
    }

    @Override
    public final void onDeleteSuccess(int requestType) {
        // Each success starts the next step: type 0 deletes history, type 1 deletes chat history,
        // and type 2 signs out and confirms. Other types are ignored.
        if (requestType == 0) {
            settingsFragment.dbHelper.deleteHistory();
        } else if (requestType == 1) {
            settingsFragment.dbHelper.deleteChatHistory();
        } else if (requestType == 2) {
            settingsFragment.signOut();
            Toast.makeText(settingsFragment.getActivity(), "Deleted successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDeleteFailure(int requestType) {
        // Nothing to delete in history or chat history is reported as a failure: go on as after
        // a success. A failed user delete stops the chain.
        if (requestType != 0) onDeleteSuccess(requestType);
    }
}
