/*
 * Passes Firebase history results on to an AIRespActivity. Only a successful history load has any
 * effect: it stores the returned message id on the activity. Every other result is ignored.
 */
package app.ui;

import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;
import com.lib.main.google.activity.AIRespActivity;

import java.util.List;

public final class AIRespHistoryCallback implements FirebaseDBHelper.FirebaseDBResultCallback {
    public final AIRespActivity activity;

    public AIRespHistoryCallback(AIRespActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHistorySuccess(List list, String messageId) {
        // This overwrites any earlier id, and the list argument is never read.
        this.activity.messageId = messageId;
    }

    @Override
    public final void onChatHistorySuccess(List chatFeedList) {
    }

    @Override
    public final void onHistoryFailure() {
    }

    @Override
    public final void onDeleteSuccess(int historyId) {
    }

    @Override
    public final void onDeleteFailure(int historyId) {
    }

    @Override
    public final void onUserSuccess(UserData user) {
    }

    @Override
    public final void onUserFailure() {
    }
}
