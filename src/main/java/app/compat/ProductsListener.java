package app.compat;

import billing.BillingResult;
import billing.ProductDetailsResponseListener;

import java.util.List;

/**
 * Receives the product details of one query: the result and the details found (never null).
 */
public interface ProductsListener extends ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List productDetails);
}
