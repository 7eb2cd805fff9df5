// Stand-in for Play Billing's holder of the purchases-updated listener.
package billing;

public class PurchasesReceiver {
    public PurchasesUpdatedListener listener;
}
