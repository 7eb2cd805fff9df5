// Stand-in for the Play Store's in-app billing service: products from play_catalog.json beside this file, a buy answers BILLING_UNAVAILABLE, and purchases exist only when a test adds them.
package billing;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPlayService implements zzs {
    /**
     * These purchases are static, shared by every instance, and last only while the process runs,
     * while on a device the Play Store keeps them.
     */
    private static final Map<String, List<String>> owned = new HashMap<>();
    private static final Map<String, List<String>> history = new HashMap<>();
    private static JSONArray catalog;

    public LocalPlayService(Context context) {
    }

    /** For tests: a purchase in Play's purchase JSON, of type "inapp" or "subs", kept in the history and, when owned, as owned. */
    public static synchronized void addPurchase(String type, String purchaseJson, boolean owned) {
        history.computeIfAbsent(type, k -> new ArrayList<>()).add(purchaseJson);
        if (owned) {
            LocalPlayService.owned.computeIfAbsent(type, k -> new ArrayList<>()).add(purchaseJson);
        }
    }

    /** For tests: forgets every purchase that {@link #addPurchase} recorded. */
    public static synchronized void clear() {
        owned.clear();
        history.clear();
    }

    private static synchronized JSONArray catalog() throws Exception {
        if (catalog == null) {
            try (InputStream in = LocalPlayService.class.getResourceAsStream("play_catalog.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                catalog = new JSONArray(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return catalog;
    }

    private static synchronized Bundle purchases(Map<String, List<String>> store, String type) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String json : store.getOrDefault(type, new ArrayList<>())) {
            try {
                items.add(new JSONObject(json).optString("productId"));
            } catch (JSONException e) {
                items.add("");
            }
            data.add(json);
            // Each signature is empty, while the Play Store signs every purchase's data.
            signatures.add("");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Google Play billing is not available here; " + sku + " was not bought.");
        return bundle;
    }

    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String token, Bundle extras) {
        // The token is ignored, and every record comes back in one bundle with no continuation
        // token, while Play pages long lists.
        return purchases(history, type);
    }

    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String token) {
        return purchases(owned, type);
    }

    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String token, Bundle extras) {
        return purchases(owned, type);
    }

    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle items, Bundle extras) {
        Bundle bundle = new Bundle();
        List<String> ids = items.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        try {
            // Details come from the bundled catalog file, not from Play, and a missing or
            // unreadable file gives RESPONSE_CODE 6.
            JSONArray products = catalog();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (type.equals(product.optString("type")) && ids != null && ids.contains(product.optString("productId"))) {
                    details.add(product.toString());
                }
            }
        } catch (Exception e) {
            bundle.putInt("RESPONSE_CODE", 6);
            bundle.putString("DEBUG_MESSAGE", "Product catalog unreadable: " + e);
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }
}
