// Stand-in for Play Billing's PurchasesUpdatedListener callback.
package billing;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, java.util.List purchases);
}
