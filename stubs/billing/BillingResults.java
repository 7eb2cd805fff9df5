// Stand-in for Play Billing's table of fixed BillingResults (Play's response codes).
package billing;

public final class BillingResults {
    public static final BillingResult ok = create(0, "");
    public static final BillingResult error = create(6, "An internal error occurred.");
    public static final BillingResult INTERNAL_ERROR = create(6, "An internal error occurred.");
    public static final BillingResult ITEM_UNAVAILABLE = create(4, "Item is unavailable for purchase.");
    public static final BillingResult SERVICE_TIMEOUT = create(-3, "Timeout communicating with service.");
    public static final BillingResult connectionFailed = create(2, "Billing service connection failed.");
    public static final BillingResult SERVICE_DISCONNECTED = create(-1, "Service connection is disconnected.");
    public static final BillingResult serviceDisconnected = SERVICE_DISCONNECTED;
    public static final BillingResult featureNotSupported = create(-2, "Feature is not supported.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = create(-2, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = create(-2, "Extra params are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = create(-2, "Multi-item purchases are not supported.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = create(-2, "Offer tokens are not supported.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = create(-2, "Product details are not supported.");
    public static final BillingResult CLIENT_NOT_SET_UP = create(5, "The purchases listener is not set up.");

    public static BillingResult create(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }

    public static BillingResult of(int code, String message) {
        return create(code, message);
    }
}
