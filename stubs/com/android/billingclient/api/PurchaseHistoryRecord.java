// Stand-in for Play Billing's PurchaseHistoryRecord (a Purchase here, so history and owned purchases read alike).
package com.android.billingclient.api;

import org.json.JSONException;

public class PurchaseHistoryRecord extends Purchase {
    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
    }
}
