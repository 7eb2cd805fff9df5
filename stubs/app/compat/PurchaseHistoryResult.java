// Stand-in for a Play Billing pair: a query result with its records (kind 10), or a product with its offer token.
package app.compat;

public class PurchaseHistoryResult {
    public Object billingResult, records, productDetails, productId;

    public PurchaseHistoryResult(Object a, Object b, int kind) {
        if (kind == 10) {
            billingResult = a;
            records = b;
        } else {
            productDetails = a;
            productId = b;
        }
    }
}
