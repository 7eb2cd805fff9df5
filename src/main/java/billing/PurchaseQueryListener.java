package billing;

import java.util.List;

/**
 * Receives the owned purchases or the purchase history of one type. The list is never null.
 */
public interface PurchaseQueryListener {
    void onPurchaseQueryResult(String skuType, List purchases);
}
