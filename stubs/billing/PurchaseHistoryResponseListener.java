// Stand-in for Play Billing's PurchaseHistoryResponseListener callback.
package billing;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, java.util.List records);
}
