/*
 * Holds nothing; its constructor ignores both of its arguments.
 */
package billing;

public final class BillingErrorInfo {
    public BillingErrorInfo(int errorCode, String message) { }
}
