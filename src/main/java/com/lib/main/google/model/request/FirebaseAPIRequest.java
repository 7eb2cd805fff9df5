package com.lib.main.google.model.request;

/** Request body of the generation call. */
public class FirebaseAPIRequest {
    public double temperature;
    public double top_p;
    public int n;
    public String prompt;
    public String appName;
    public String version;
    public String packageName;
}
