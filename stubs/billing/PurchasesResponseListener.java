// Stand-in for Play Billing's PurchasesResponseListener callback.
package billing;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, java.util.List purchases);
}
