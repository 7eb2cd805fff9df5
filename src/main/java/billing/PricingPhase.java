/*
 * Reads one pricing phase from a JSON object into final fields. The optString, optLong and optInt
 * calls of org.json never throw on a missing key; they return an empty string or zero instead.
 */
package billing;

import org.json.JSONObject;

public final class PricingPhase {
    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;

    public PricingPhase(JSONObject object) {
        this.billingPeriod = object.optString("billingPeriod");
        this.priceCurrencyCode = object.optString("priceCurrencyCode");
        this.formattedPrice = object.optString("formattedPrice");
        this.priceAmountMicros = object.optLong("priceAmountMicros");
        this.recurrenceMode = object.optInt("recurrenceMode");
        this.billingCycleCount = object.optInt("billingCycleCount");
    }
}
