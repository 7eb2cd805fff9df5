package com.lib.main.google.model.response.assistant.cluade;

import java.util.ArrayList;

/** Reply of the assistant call, also kept as a chat message. */
public class ClaudeRespData {
    public String role;
    public long timestamp;
    public boolean isAnimationDone;
    public ArrayList<ClaudeContentData> content;
}
