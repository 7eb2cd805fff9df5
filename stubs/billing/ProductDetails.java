// Stand-in for Play Billing's ProductDetails, read from Play's product JSON.
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails {
    public final JSONObject json;
    public final String productId, productType, name, skuDetailsToken, serializedDocid;
    public final List<SubscriptionOfferDetails> subscriptionOffers;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String text) throws JSONException {
        json = new JSONObject(text);
        // An empty productId or type is accepted here, while Play Billing's ProductDetails throws
        // IllegalArgumentException for them.
        productId = json.optString("productId");
        productType = json.optString("type");
        name = json.optString("name");
        skuDetailsToken = json.optString("skuDetailsToken");
        serializedDocid = json.optString("serializedDocid");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOffers = null;
        } else {
            subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    public OneTimePurchaseOfferDetails getOneTimeOffer() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
