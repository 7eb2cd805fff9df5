// Stand-in for Play Billing's SkuDetailsResponseListener callback.
package billing;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List details);
}
