/*
 * Shared groundwork for the form, history and chat fragments. onAttach sets freeCount from the
 * stored credits, replaced by the host's daily limit when an AIGenActivity host has a premium user
 * with a limit record, and copies that host's user and plan. onCreate parses the stored config,
 * creates the local history and chat tasks and registers itself as the shared FirebaseDBHelper's
 * callback, so it must run before saveChatMessage. The callback methods are empty hooks for
 * subclasses. openPremiumFlow and showAiResponse move to other screens, and saveChatMessage stores
 * a chat line in the cloud when signed in, or locally otherwise.
 */
package app.legal.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.asyncTask.ChatHistoryAsyncTask;
import com.database.assistant.entity.ChatHistory;
import com.database.asyncTask.HistoryAsyncTask;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsLogger;
import billing.BillingManager;
import common.CreditStore;
import text.InputText;
import util.AppDataUtil;

/**
 * Base of the document forms, the history list and the assistant chat. The forms read the
 * remaining count (freeCount) and the latest plan (plan) that the create screen loaded; history
 * and chat use the stored config, local and cloud history.
 */
public class BaseFragment extends Fragment implements HistoryAsyncTask.OnHistoryAsyncTaskCallback,
        ChatHistoryAsyncTask.OnChatHistoryCallback, FirebaseDBHelper.FirebaseDBResultCallback {
    /**
     * Null when the host is not an AIGenActivity or has no plan loaded.
     */
    public PlanDetail plan;
    /**
     * Remaining generations; onAttach overwrites it on every attach.
     */
    public int freeCount;
    public UserDetail userDetail;
    public SubDataResp appConfig;
    public HistoryAsyncTask historyAsyncTask;
    public ChatHistoryAsyncTask chatHistoryTask;
    public CreditStore userSession;
    public FirebaseDBHelper historySync;
    public long currentChatId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is the default for every host: the credit count stored in preferences.
        freeCount = new CreditStore(context).availableCredits();
        if (context instanceof AIGenActivity) {
            AIGenActivity host = (AIGenActivity) context;
            userDetail = host.userDetail;
            plan = host.planDetail;
            // A premium user with a limit record gets that record's limit instead: for example, 3
            // stored credits and daily_count_limit 20 give freeCount 20. A premium user without a
            // record keeps the stored count.
            if (userDetail != null && userDetail.is_premium && host.dailyLimitDetail != null) {
                freeCount = host.dailyLimitDetail.daily_count_limit;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = new CreditStore(getActivity());
        // Parsed from the JSON string kept in CreditStore; what a missing string yields is up to
        // AppDataUtil.
        appConfig = AppDataUtil.fromJson(SubDataResp.class, userSession.getSubDataJson());
        historyAsyncTask = new HistoryAsyncTask(getActivity(), this);
        chatHistoryTask = new ChatHistoryAsyncTask(getActivity(), this);
        // FirebaseDBHelper keeps one callback, so each screen takes it over when it is created.
        historySync = FirebaseDBHelper.getInstance();
        historySync.initialize(getActivity(), this);
    }

    public void openPremiumFlow() {
        // Runs before either branch, so the session is cleared even when buying is not offered and
        // only the toast shows.
        AppDataUtil.clearSession(getActivity());
        AnalyticsLogger.logEvent("", "", 0L, "event_app_create_ai_write_for_me_premium_redirection");
        // A boolean resource decides whether buying is offered at all.
        if (getResources().getBoolean(R.bool.premium_available)) {
            Intent paywallIntent;
            // If products are already loaded, the flow goes straight to PaywallActivity. A null or
            // empty list goes through FetchPlansActivity, which loads them and then opens the
            // paywall itself, because it is not started for a result.
            if (BillingManager.getInstance().productDetailsList != null && BillingManager.getInstance().productDetailsList.size() > 0)
                paywallIntent = new Intent(getActivity(), PaywallActivity.class);
            else
                paywallIntent = new Intent(getActivity(), FetchPlansActivity.class);
            // FetchPlansActivity passes this flag on to PaywallActivity.
            paywallIntent.putExtra("openDashboard", false);
            startActivity(paywallIntent);
        } else {
            Toast.makeText(getActivity(), "Your Free Count has Expired, Buy Premium in Next Available Version", Toast.LENGTH_SHORT).show();
        }
    }

    public void showAiResponse(int templateId, String msg, String topic) {
        AnalyticsLogger.logEvent(InputText.concat("message :- ", msg), "", 0L, "event_app_create_ai_write_for_me_pressed");
        Intent intent = new Intent(getActivity(), AIRespActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("type", templateId);
        intent.putExtra("subject", topic);
        startActivity(intent);
        // The host activity finishes once the response screen is started, so the form is not left
        // beneath it.
        getActivity().finish();
    }

    public void saveChatMessage(long sessionId, int templateId, String msgId, String subject, String message, String sender) {
        ChatHistory chatHistory = new ChatHistory();
        chatHistory.session_id = sessionId;
        chatHistory.template_id = templateId;
        chatHistory.msg_id = msgId;
        chatHistory.subject = subject;
        chatHistory.message = message;
        chatHistory.sender = sender;
        // Text date and time from AppDataUtil plus epoch milliseconds fill the matching
        // chat_history columns.
        chatHistory.created_date = AppDataUtil.getCurrentDate();
        chatHistory.created_time = AppDataUtil.getCurrentTime();
        chatHistory.timestamp = System.currentTimeMillis();
        // Signed-in users save only through FirebaseDBHelper, as a one-item list with sync type 4.
        // Signed-out users write the row to the local chat_history table through the background
        // task.
        if (userSession.isLoggedIn()) {
            ArrayList<ChatHistory> chatHistories = new ArrayList<>();
            chatHistories.add(chatHistory);
            historySync.syncHistory(4, 0L, null, chatHistories);
        } else {
            chatHistoryTask.new InsertChatHistoryInDB(chatHistory).execute();
        }
    }

    /**
     * Empty hooks; subclasses override the ones they need.
     */
    @Override
    public void onHistoryTaskCallback(long dbResult, List<HistoryDetails> data) {
    }

    @Override
    public void onChatHistoryCallback(long dbResult, List<ChatHistory> data) {
    }

    @Override
    public void onUserSuccess(UserData user) {
    }

    @Override
    public void onUserFailure() {
    }

    @Override
    public void onHistorySuccess(List<HistoryDetails> historyDetails, String docId) {
    }

    @Override
    public void onHistoryFailure() {
    }

    @Override
    public void onChatHistorySuccess(List<ChatHistory> chatHistories) {
    }

    @Override
    public void onDeleteSuccess(int deleteType) {
    }

    @Override
    public void onDeleteFailure(int deleteType) {
    }
}
