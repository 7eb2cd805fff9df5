package com.lib.main.google.model.response.assistant.cluade;

/** One content block of an assistant reply. */
public class ClaudeContentData {
    public String text;
    public String type;
}
