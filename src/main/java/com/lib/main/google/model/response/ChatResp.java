/*
 * Plain public fields mirror the reply's nesting: a list of choices, each wrapping a message with
 * its text, and the token counts under usage.
 */
package com.lib.main.google.model.response;

import java.util.List;

/** Reply of the generation call. */
public class ChatResp {
    public List<Choice> choices;
    public Usage usage;

    public static class Choice {
        public Message message;
    }

    public static class Message {
        public String content;
    }

    public static class Usage {
        public int prompt_tokens;
        public int completion_tokens;
        public int total_tokens;
    }
}
