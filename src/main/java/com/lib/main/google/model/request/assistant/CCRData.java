package com.lib.main.google.model.request.assistant;

/** One message of an assistant chat request. */
public class CCRData {
    public String content;
    public String role;
}
