/*
 * Fetches product details from the billing service in batches and reports the outcome to one
 * listener call. call() cuts the params' product list into groups of at most 20 IDs and sends each
 * group, with an options Bundle, to client.service.zzl. Each returned JSON string is parsed into a
 * ProductDetails and added to one shared list. The first failure of any kind stops the loop, logs
 * a failure through client.logEvent, and sets the response code and message. Details gathered
 * before the failure stay in the list.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzs;

import app.compat.ProductsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ProductDetailsQueryCallable implements Callable {
    public final BillingClient client;
    public final QueryProductDetailsParams params;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsQueryCallable(BillingClient client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        final BillingClient client = this.client;
        final QueryProductDetailsParams queryProductDetailsParams = params;
        final ProductDetailsResponseListener listener = this.listener;

        ArrayList arrayList = new ArrayList();
        String productType = queryProductDetailsParams.getProductType();
        List<Product> productList = queryProductDetailsParams.productList;
        int listSize = productList.size();
        // start indexes the next unsent product. A code of 0 with an empty message is what the
        // listener gets when every batch succeeds or when the product list is empty.
        int start = 0;
        int responseCode = 0;
        String debugMessage = "";
        // Every break below, labeled or not, leaves the loop and lands at the single listener call
        // after this block, so a failure in one batch skips all later batches.
        fetch : {
            // Products are queried in batches of at most 20.
            while (start < listSize) {
                // end can run past the list; e clamps the slice. With 45 products the batches are
                // 0-20, 20-40 and 40-45. After the last batch start becomes 60, which ends the
                // loop.
                final int end = start + 20;
                int e = Math.min(end, listSize);
                // Copies this batch's products out of the caller's list, so later steps work on a
                // separate list.
                ArrayList<Product> arrayList3 = new ArrayList<Product>(productList.subList(start, e));
                ArrayList<String> arrayList4 = new ArrayList<String>();
                for (int k = 0; k < arrayList3.size(); k++) {
                    final String sku = ((Product) arrayList3.get(k)).productId;
                    arrayList4.add(sku);
                }

                // This bundle carries only the product IDs of the batch; the options go in
                // extraParams below.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("ITEM_ID_LIST", arrayList4);
                bundle.putString("playBillingLibraryVersion", client.libraryVersion);
                Bundle skuDetails;
                try {
                    zzs service = client.service;
                    // API version 20 is asked for only when the client reports support for it,
                    // otherwise 17.
                    int apiVersion = true != client.supportsApiVersion20 ? 17 : 20;
                    String packageName = client.context.getPackageName();
                    // Both the client flag and the feature flag must be true before pending
                    // purchases for subscriptions are requested.
                    boolean enablePendingPurchaseForSubscriptions = client.pendingPurchasesSupported && client.featureFlag.enabled;
                    String libraryVersion = client.libraryVersion;
                    // The optional values checked here are never set, so these checks always pass.
                    if (TextUtils.isEmpty(null)) {
                        client.context.getPackageName();
                    }
                    if (TextUtils.isEmpty(null)) {
                        client.context.getPackageName();
                    }
                    if (TextUtils.isEmpty(null)) {
                        client.context.getPackageName();
                    }
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                    extraParams.putBoolean("enablePendingPurchases", true);
                    extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                    if (enablePendingPurchaseForSubscriptions) {
                        extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                    }
                    ArrayList<String> offerIdTokens = new ArrayList<String>();
                    ArrayList<String> serializedDocIds = new ArrayList<String>();
                    boolean hasFirstPartyProduct = false;
                    boolean hasOfferIdToken = false;
                    // offerIdTokens gets one entry per product, so it stays aligned with the ID
                    // list in the same order.
                    for (int k = 0; k < arrayList3.size(); k++) {
                        Product product = (Product) arrayList3.get(k);
                        offerIdTokens.add(null);
                        hasOfferIdToken |= !TextUtils.isEmpty(null);
                        // A first_party product adds an entry to serializedDocIds, and that makes
                        // the doc ID list go into extraParams.
                        if (product.productType.equals("first_party")) {
                            zzaa.zzc(null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                            serializedDocIds.add(null);
                            hasFirstPartyProduct = true;
                        }
                    }
                    if (hasOfferIdToken) {
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (hasFirstPartyProduct && !TextUtils.isEmpty(null)) {
                        extraParams.putString("accountName", null);
                    }
                    skuDetails = service.zzl(apiVersion, packageName, productType, bundle, extraParams);
                } catch (Exception e4) {
                    zzb.zzl("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e4);

                    int billingLoggerErrorCode = 43;
                    client.logEvent(BillingLogger.failure(billingLoggerErrorCode, 7, BillingResults.INTERNAL_ERROR));

                    responseCode = 6;
                    debugMessage = "An internal error occurred.";
                    break fetch;
                }

                // A null reply is treated as unavailable and gets code 4, the same as a reply
                // whose DETAILS_LIST entry is null.
                if (skuDetails == null) {
                    zzb.zzk("BillingClient", "queryProductDetailsAsync got empty product details response.");

                    client.logEvent(BillingLogger.failure(44, 7, BillingResults.ITEM_UNAVAILABLE));
                    responseCode = 4;
                    debugMessage = "Item is unavailable for purchase.";
                    break;
                }

                // Without DETAILS_LIST, the code and message come from the reply itself. A code of
                // 0 here is replaced by 6 while the reply's message is kept, because a success
                // reply with no details is not accepted.
                if (!skuDetails.containsKey("DETAILS_LIST")) {
                    responseCode = zzb.zzb(skuDetails, "BillingClient");
                    debugMessage = zzb.zzg(skuDetails, "BillingClient");
                    if (responseCode != 0) {
                        zzb.zzk("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);

                        int billingLoggerErrorCode = 23;
                        client.logEvent(BillingLogger.failure(billingLoggerErrorCode, 7, BillingResults.create(responseCode, debugMessage)));
                        break;
                    }

                    zzb.zzk("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");

                    int billingLoggerErrorCode = 45;
                    responseCode = 6;
                    client.logEvent(BillingLogger.failure(billingLoggerErrorCode, 7, BillingResults.create(responseCode, debugMessage)));
                    break;
                }

                // The key can be present with a null value; that case is also reported as code 4.
                ArrayList<String> stringArrayList = skuDetails.getStringArrayList("DETAILS_LIST");
                if (stringArrayList == null) {
                    zzb.zzk("BillingClient", "queryProductDetailsAsync got null response list");

                    int billingLoggerErrorCode = 46;
                    client.logEvent(BillingLogger.failure(billingLoggerErrorCode, 7, BillingResults.ITEM_UNAVAILABLE));
                    responseCode = 4;
                    debugMessage = "Item is unavailable for purchase.";
                    break;
                }

                // Each string is parsed as one ProductDetails. A single malformed entry stops the
                // whole query with code 6, but the details already added, including earlier ones
                // from this batch, are still passed on.
                for (int i1 = 0; i1 < stringArrayList.size(); i1++) {
                    String productData = stringArrayList.get(i1);

                    try {
                        ProductDetails productDetails = new ProductDetails(productData);
                        zzb.zzj("BillingClient", "Got product details: " + productDetails.toString());

                        arrayList.add(productDetails);
                    } catch (JSONException jSONException4) {
                        zzb.zzl("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", jSONException4);

                        int billingLoggerErrorCode = 47;
                        String str5 = "Error trying to decode SkuDetails.";
                        int innerResponseCode = 6;
                        BillingResult billingResult4 = BillingResults.create(innerResponseCode, str5);
                        client.logEvent(BillingLogger.failure(billingLoggerErrorCode, 7, billingResult4));

                        responseCode = 6;
                        debugMessage = "Error trying to decode SkuDetails.";
                        break fetch;
                    }
                }

                // The next batch starts only after every entry of this batch has parsed.
                start = end;
            }
        }

        // responseCode and debugMessage hold whatever the last step set, so the list can be
        // partial when the code is not 0.
        final BillingResult billingResult = BillingResults.create(responseCode, debugMessage);
        ((ProductsListener) listener).onProductDetailsResponse(billingResult, arrayList);

        return null;
    }
}
