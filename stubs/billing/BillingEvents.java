// Stand-in for Play Billing's event factory (the launch-flow name of BillingLogger.createEvent).
package billing;

public final class BillingEvents {
    public static Object create(int reason, int op, BillingResult result) {
        return BillingLogger.createEvent(reason, op, result);
    }
}
