// Stand-in for Play Billing's subscription offer of a product.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionOfferDetails {
    public final String offerToken;
    public final t_2 pricingPhases;

    public SubscriptionOfferDetails(JSONObject json) throws JSONException {
        offerToken = json.optString("offerIdToken");
        pricingPhases = new t_2(json.getJSONArray("pricingPhases"));
    }
}
