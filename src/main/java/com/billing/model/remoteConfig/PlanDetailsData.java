/*
 * Display settings for one plan keyed by plan_id: popularity, offer, default selection and order.
 */
package com.billing.model.remoteConfig;

public class PlanDetailsData {
    public boolean is_most_popular;
    public int offer_percentage;
    public String plan_id;
    public int plan_count;
    public boolean is_default_selected;
    public boolean is_offer_available;
    public int plan_order;
}
