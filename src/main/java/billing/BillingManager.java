/*
 * Holds one lazily made singleton around a BillingClient whose PurchasesReceiver reports back to
 * it. Purchase and history queries connect if needed and give PurchaseQueryTask a QueryResult,
 * which hands the listener a new list. loadProducts builds product lists from the plans in the
 * stored config and collects successful detail responses into loadedProducts, published through
 * productDetailsList. A successful purchase update repeats an inapp query with the activity and
 * listener of the latest query, so a query must have run first.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdCallback;
import app.compat.ProductsListener;
import common.CreditStore;
import util.AppDataUtil;

import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one billing client. It loads the products of the config's plans and answers purchase
 * queries with a fresh list, empty when the query fails.
 */
public final class BillingManager implements PurchasesUpdatedListener, ProductsListener {
    /**
     * Created by the first getInstance call and shared afterwards.
     */
    public static BillingManager instance;
    public BillingClient client;
    /**
     * Null until loadProducts has run.
     */
    public ArrayList<ProductDetails> productDetailsList;
    public Activity lastActivity;
    public PurchaseQueryListener lastListener;
    private ArrayList<ProductDetails> loadedProducts;

    public BillingManager() {
        client = new BillingClient();
        // The receiver's listener is this object, so purchase updates arrive in
        // onPurchasesUpdated.
        client.purchasesReceiver = new PurchasesReceiver();
        client.purchasesReceiver.listener = this;
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void connect(Context context) {
        // Skips startConnection while the client reports ready.
        if (!client.isReady()) {
            client.startConnection(context);
        }
    }

    public void queryPurchases(Activity activity, String skuType, AdCallback adCallback, PurchaseQueryListener listener) {
        // Task type 0 is used for owned purchases, and 1 for history in queryPurchaseHistory.
        query(activity, skuType, listener, 0);
    }

    public void queryPurchaseHistory(Activity activity, String skuType, AdCallback adCallback, PurchaseQueryListener listener) {
        query(activity, skuType, listener, 1);
    }

    private void query(Activity activity, String skuType, PurchaseQueryListener listener, int taskType) {
        // Remembered for onPurchasesUpdated, which repeats a query with them; each new query
        // replaces both.
        lastActivity = activity;
        lastListener = listener;
        connect(activity);
        new PurchaseQueryTask(client, skuType, new QueryResult(skuType, listener), taskType).call();
    }

    /**
     * Queries the "subs" and then the "inapp" details of the config's plan ids, keeps every
     * product found and runs done.
     */
    public void loadProducts(Context context, Runnable done) {
        connect(context);
        // Plans come from the stored JSON config through AppDataUtil.getPlanDetails, and every
        // plan id is asked for under both product types.
        SubDataResp subData = (SubDataResp) AppDataUtil.fromJson(SubDataResp.class, new CreditStore(context).getSubDataJson());
        ArrayList<PlanDetailsData> planDetails = AppDataUtil.getPlanDetails(context, subData);
        // A fresh list on every call, so details from an earlier load are not added to again.
        loadedProducts = new ArrayList<>();
        // For example, plans p1 and p2 give one query for p1 and p2 as subs, then one query for
        // both as inapp.
        for (String type : new String[]{"subs", "inapp"}) {
            ArrayList<Product> products = new ArrayList<>();
            for (PlanDetailsData plan : planDetails) {
                products.add(new Product(plan.plan_id, type));
            }
            new ProductDetailsQueryCallable(client, new QueryProductDetailsParams(products), this).call();
        }
        // productDetailsList becomes the same list object as loadedProducts, so details added by
        // onProductDetailsResponse appear in it.
        productDetailsList = loadedProducts;
        done.run();
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetails) {
        // Response code 0 adds the details; any other code is only logged, so a failed type adds
        // nothing.
        if (billingResult.responseCode == 0) {
            loadedProducts.addAll(productDetails);
        } else {
            Log.w("BillingManager", "Product details: " + billingResult);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // A non-zero code only logs; no query follows.
        if (billingResult.responseCode != 0) {
            Log.w("BillingManager", "Purchase: " + billingResult);
            return;
        }
        // Re-queries inapp with a null AdCallback, whatever type was bought.
        queryPurchases(lastActivity, "inapp", null, lastListener);
    }

    /**
     * Hands one query's purchases or history records to the listener as a new mutable list.
     */
    static final class QueryResult implements PurchasesResponseListener, PurchaseHistoryResponseListener {
        final String skuType;
        final PurchaseQueryListener listener;

        QueryResult(String skuType, PurchaseQueryListener listener) {
            this.skuType = skuType;
            this.listener = listener;
        }

        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
            // A new list on every response, left empty on a non-zero code or a null list, so the
            // listener never gets null.
            ArrayList list = new ArrayList();
            if (billingResult.responseCode == 0 && purchases != null) {
                list.addAll(purchases);
            } else {
                Log.w("BillingManager", "Purchases " + skuType + ": " + billingResult);
            }
            listener.onPurchaseQueryResult(skuType, list);
        }

        @Override
        public void onPurchaseHistoryResponse(BillingResult billingResult, List records) {
            // History records take the same path as owned purchases.
            onQueryPurchasesResponse(billingResult, records);
        }
    }
}
