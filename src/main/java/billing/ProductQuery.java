/*
 * Copies the product details and product ID out of a PurchaseHistoryResult, casting each to its
 * expected type.
 */
package billing;

import app.compat.PurchaseHistoryResult;

public final class ProductQuery {
    public final ProductDetails productDetails;
    public final String productId;

    public ProductQuery(PurchaseHistoryResult result) {
        this.productDetails = (ProductDetails) result.productDetails;
        this.productId = (String) result.productId;
    }
}
