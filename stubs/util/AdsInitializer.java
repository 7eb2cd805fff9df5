// Stand-in for Play Billing's response checks (not the ad initializers of other packages).
package util;

import android.os.Bundle;
import android.text.TextUtils;

import billing.BillingResults;
import com.google.android.gms.internal.play_billing.zzb;
import response.ResponseParseResult;

public final class AdsInitializer {
    public static ResponseParseResult parseResponse(Bundle bundle, String call) {
        if (bundle == null) {
            zzb.zzk("BillingClient", call + " got null owned items list");
            return new ResponseParseResult(BillingResults.error, 54);
        }
        int code = zzb.zzb(bundle, "BillingClient");
        if (code != 0) {
            zzb.zzk("BillingClient", call + " failed. Response code: " + code);
            return new ResponseParseResult(BillingResults.create(code, zzb.zzg(bundle, "BillingClient")), 23);
        }
        if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            zzb.zzk("BillingClient", "Bundle returned from " + call + " doesn't contain required fields.");
            return new ResponseParseResult(BillingResults.error, 55);
        }
        return new ResponseParseResult(BillingResults.ok, 0);
    }

    public static String checkString(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
