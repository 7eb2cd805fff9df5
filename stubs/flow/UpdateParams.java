// Stand-in for Play Billing's subscription update params of a purchase flow.
package flow;

public class UpdateParams {
    public Object oldPurchaseToken;
    public int replacementMode;
    public Object originalExternalTransactionId;
}
