/*
 * Holds one assistant conversation: the turns so far, the system prompt, and a Retrofit callback
 * that turns the service's answer into a new history entry. A usable reply is appended as an
 * assistant turn and its text is forwarded to the AssistantCallback. Any other outcome shows a
 * short error toast.
 */
package aichat;

import android.app.Activity;
import android.widget.Toast;

import com.billing.model.remoteConfig.SubDataResp;
import com.lib.main.google.model.request.assistant.CCRData;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.ArrayList;

import callback.AssistantCallback;
import common.CreditStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assistant conversation shared by the chat screens: the turns sent so far, the running
 * system prompt and the callback that takes the service's reply.
 */
public class ChatSession {
    /**
     * A plain static field with no lazy creation, so it stays null until something assigns it.
     */
    public static ChatSession instance;

    public AssistantCallback callback;
    public Activity activity;
    public ArrayList<CCRData> history = new ArrayList<>();
    public CreditStore preferences;
    public SubDataResp subDataResp;
    public String systemPrompt = "";

    public final Callback<ClaudeRespData> responseCallback = new Callback<ClaudeRespData>() {
        @Override
        public void onResponse(Call<ClaudeRespData> call, Response<ClaudeRespData> response) {
            ClaudeRespData body = response.body();
            // Only status 200 with at least one content block counts as a reply. Another 2xx code,
            // a null body or empty content falls through to the error toast.
            if (response.code() == 200 && body != null && body.content != null && !body.content.isEmpty()) {
                // Only the first content block is kept.
                String text = body.content.get(0).text;
                CCRData reply = new CCRData();
                reply.content = text;
                reply.role = "assistant";
                // The reply is recorded before the callback runs, so the callback already sees it
                // as the last history entry, even if no callback is set.
                history.add(reply);
                if (callback != null) {
                    callback.onAssistantReply(text);
                }
            } else {
                showError();
            }
        }

        @Override
        public void onFailure(Call<ClaudeRespData> call, Throwable t) {
            showError();
        }
    };

    private void showError() {
        // Without an activity, errors are dropped silently.
        if (activity != null) {
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
