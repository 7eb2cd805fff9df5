package com.lib.main.google.model.response.assistant.cluade;

public class ClaudeContentData {
    public String text;
    public String type;
}
