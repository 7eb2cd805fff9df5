// Stand-in for Play Billing's builder of the product params of a purchase flow.
package builders;

import app.compat.PurchaseHistoryResult;
import billing.ProductDetails;
import billing.ProductQuery;

public class ProductParamsBuilder {
    public ProductDetails productDetails;
    public String offerToken;

    public ProductQuery build() {
        return new ProductQuery(new PurchaseHistoryResult(productDetails, offerToken, 0));
    }
}
