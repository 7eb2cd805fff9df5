package com.lib.main.google.model.response.assistant.cluade;

import java.util.ArrayList;

/**
 * One chat message: the assistant service's reply, or a row of the chat list.
 */
public class ClaudeRespData {
    public String role;
    public long timestamp;
    public boolean isAnimationDone;
    public ArrayList<ClaudeContentData> content;

    public ClaudeRespData() {
    }
}
