// Stand-in for Play Billing's event logger: makes a loggable event text.
package billing;

public final class BillingLogger {
    public static Object createEvent(int reason, int op, BillingResult result) {
        return "billing event reason=" + reason + " op=" + op + " " + result;
    }

    public static Object failure(int reason, int op, BillingResult result) {
        return createEvent(reason, op, result);
    }
}
