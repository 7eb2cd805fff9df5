package callback;

import app.legal.assistant.AssistantChatFragment;

import com.lib.main.google.model.response.assistant.cluade.ClaudeContentData;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.ArrayList;

/**
 * Takes the assistant's reply into the chat screen (kind 22): fills the waiting placeholder,
 * saves the reply and lowers the remaining message count.
 */
public class AssistantCallback {
    public AssistantChatFragment host;

    public AssistantCallback(AssistantChatFragment host, int kind) {
        this.host = host;
    }

    public void onAssistantReply(String text) {
        if (!host.isAdded()) {
            return;
        }
        for (int i = host.messages.size() - 1; i >= 0; i--) {
            ClaudeRespData item = host.messages.get(i);
            if ("assistant".equals(item.role) && item.content == null) {
                ClaudeContentData contentData = new ClaudeContentData();
                contentData.text = text;
                item.content = new ArrayList<>();
                item.content.add(contentData);
                item.timestamp = System.currentTimeMillis();
                item.isAnimationDone = false;
                break;
            }
        }
        host.refreshList();
        host.saveChatMessage(host.chatId, host.templateId, "", host.draftText, text, "assistant");
        // Same rule as a generated document: a user without a plan keeps the count in preferences.
        host.freeCount--;
        if (host.plan == null) {
            host.userSession.editor.putInt(host.userSession.dailyCountKey, host.freeCount);
            host.userSession.editor.commit();
        }
    }
}
