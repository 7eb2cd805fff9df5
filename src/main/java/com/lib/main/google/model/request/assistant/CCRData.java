package com.lib.main.google.model.request.assistant;

/**
 * One turn of the assistant conversation as sent to the service.
 */
public class CCRData {
    public String content;
    public String role;
}
