// Stand-in for Play Billing's product of a product-details query.
package billing;

public class Product {
    public String productId;
    public String productType;

    public Product(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
