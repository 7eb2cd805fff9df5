// Stand-in for Play Billing's one-time purchase offer of a product.
package billing;

import org.json.JSONObject;

public class OneTimePurchaseOfferDetails {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String offerToken;

    public OneTimePurchaseOfferDetails(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        priceAmountMicros = json.optLong("priceAmountMicros");
        priceCurrencyCode = json.optString("priceCurrencyCode");
        offerToken = json.optString("offerIdToken");
    }
}
