// Stand-in for Play Billing's legacy SkuDetails, read from Play's SKU JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    public JSONObject b;

    /** The SKU id. */
    public String c() {
        return b.optString("productId");
    }
}
