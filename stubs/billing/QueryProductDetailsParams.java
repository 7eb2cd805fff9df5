// Stand-in for Play Billing's QueryProductDetailsParams: the products of one query.
package billing;

import java.util.List;

public class QueryProductDetailsParams {
    public List<Product> productList;

    public QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public String getProductType() {
        return productList.isEmpty() ? null : productList.get(0).productType;
    }
}
