/*
 * Plain request body for a chat call: the app's package name, app name and version, a temperature,
 * a system text, a list of messages and a prompt.
 */
package com.lib.main.google.model.request.assistant;

import java.util.ArrayList;

public class ClaudeChatRequest {
    public String packageName;
    public String appName;
    public String version;
    public int temperature;
    public String system;
    public ArrayList<CCRData> messages;
    public String prompt;
}
