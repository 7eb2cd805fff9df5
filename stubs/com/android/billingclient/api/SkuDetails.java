// Stand-in for Play Billing's legacy SkuDetails, read from Play's SKU JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The SKU id. */
    public String c() {
        return b.optString("productId");
    }
}
