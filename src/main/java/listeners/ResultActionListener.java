package listeners;

import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

/**
 * Copy (3) or share (4) of a chat reply.
 */
public interface ResultActionListener {
    void handleResultAction(ClaudeRespData data, int action);
}
