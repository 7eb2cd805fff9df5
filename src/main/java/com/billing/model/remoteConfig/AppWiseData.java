/*
 * Per-app settings grouping a plan list, API endpoints, prompt and assistant values, and numeric
 * limits and counts.
 */
package com.billing.model.remoteConfig;

import java.util.ArrayList;

public class AppWiseData {
    public ArrayList<PlanDetailsData> plan_details;
    public APIEndPoints api_end_points;

    public String system_prompt;
    public String assistant_id;
    public String key;
    public int input_max_length;
    public int free_user_count;
    public int pro_daily_count;
}
