package com.billing.model.remoteConfig;

/**
 * The bundled and remote config: one entry per app.
 */
public class SubDataResp {
    public AppWiseData app_ai_legal_doc;
    public AppWiseData app_ai_legal_assistant;
}
