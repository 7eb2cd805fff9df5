/*
 * A Callable that runs one of four jobs chosen by taskType, and target, argument and extraArgument
 * mean something different in each. Type 0 pages owned purchases out of the billing service and
 * hands them to a PurchasesResponseListener. Type 1 pages purchase history records to a
 * PurchaseHistoryResponseListener in the same way. Type 2, built by the three-argument
 * constructor, prepares a measurement service and never returns normally. Any other type deletes
 * stored trigger URIs at or before given timestamps, then returns the rows still stored for the
 * app.
 */
package billing;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.compat.PurchaseHistoryResult;
import response.ResponseParseResult;
import util.AdsInitializer;
import measurement.AppDatabase;
import measurement.AppLogger;
import measurement.AppMetadata;
import measurement.ClientSession;
import measurement.Flags;
import measurement.MeasurementService;
import measurement.ServiceCallback;
import measurement.ServiceHost;
import measurement.ServiceWrapper;
import measurement.TriggerUriRecord;

import org.json.JSONException;

public final class PurchaseQueryTask implements Callable {
    /**
     * Selects the branch in call(): 0 for owned purchases, 1 for purchase history, 2 for the
     * client-side measurement call, and any other value for trigger-URI pruning and lookup.
     */
    public final int taskType;
    /**
     * The item type string for types 0 and 1, or the AppMetadata for the trigger-URI branch.
     */
    public final Object argument;
    /**
     * A BillingClient for types 0 and 1, or a ServiceWrapper for every other type.
     */
    public final Object target;
    /**
     * The response listener for types 0 and 1, or an optional Bundle of URI sources and timestamps
     * for the trigger-URI branch.
     */
    public final Object extraArgument;

    /**
     * The parameter order differs from the field order: target comes first and taskType comes
     * last.
     */
    public PurchaseQueryTask(Object target, Object argument, Object extraArgument, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
        this.extraArgument = extraArgument;
        this.target = target;
    }

    /**
     * The billing branches always return null and report their outcome through the listener. The
     * trigger-URI branch returns a list of TriggerUriRecord, which may be empty.
     */
    public final Object call() {
        Cursor cursor;
        switch (this.taskType) {
            case 0:
                BillingClient billingClientImpl = (BillingClient) this.target;
                String itemType = (String) this.argument;
                zzb.zzj("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                ArrayList purchases = new ArrayList();
                boolean extraParamsSupported = billingClientImpl.extraParamsSupported;
                boolean latestApiSupported = billingClientImpl.latestApiSupported;
                FeatureFlag featureFlag = billingClientImpl.featureFlag;
                // The params bundle is built once from the client's flags and reused unchanged for
                // every page request.
                Bundle params = zzb.zzc(extraParamsSupported, latestApiSupported, featureFlag.defaultEnabled, featureFlag.enabled, billingClientImpl.queryOption);
                // This is null for the first request; each later request sends the token returned
                // by the previous page.
                String continuationToken = null;
                // Every exit from the loop assigns this before breaking, so it is always set when
                // read after the loop.
                TaskExecutors taskExecutors;
                // Pages through the owned purchases until no continuation token is returned.
                queryLoop:
                while (true) {
                    Bundle response;
                    try {
                        // With extra params support the call sends a params bundle and uses
                        // version 19, or 9 when the latest API is not supported. Without that
                        // support it falls back to the shorter call with version 3 and no params.
                        if (billingClientImpl.extraParamsSupported) {
                            int apiVersion = 19;
                            if (true != billingClientImpl.latestApiSupported) {
                                apiVersion = 9;
                            }
                            response = billingClientImpl.service.zzj(apiVersion, billingClientImpl.context.getPackageName(), itemType, continuationToken, params);
                        } else {
                            response = billingClientImpl.service.zzi(3, billingClientImpl.context.getPackageName(), itemType, continuationToken);
                        }
                    } catch (Exception e) {
                        BillingResult disconnectedResult = BillingResults.serviceDisconnected;
                        billingClientImpl.logEvent(BillingLogger.createEvent(52, 9, disconnectedResult));
                        zzb.zzl("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        taskExecutors = new TaskExecutors(disconnectedResult, (List) null);
                        break;
                    }
                    ResponseParseResult parseResult = AdsInitializer.parseResponse(response, "getPurchase()");
                    BillingResult billingResult = (BillingResult) parseResult.result;
                    // This is an identity comparison, so only the shared BillingResults.ok
                    // instance counts as success.
                    if (billingResult != BillingResults.ok) {
                        billingClientImpl.logEvent(BillingLogger.createEvent(parseResult.code, 9, billingResult));
                        taskExecutors = new TaskExecutors(billingResult, (List) null);
                        break;
                    }
                    // The three lists are read in parallel by index. The loop is bounded by
                    // dataList, so itemList and signatureList must be at least as long.
                    ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        String purchaseData = dataList.get(i);
                        String signature = signatureList.get(i);
                        zzb.zzj("BillingClient", "Sku is owned: ".concat(String.valueOf(itemList.get(i))));
                        try {
                            Purchase purchase = new Purchase(purchaseData, signature);
                            // An empty token does not reject the purchase: it is still added, and
                            // a single event is logged after the page.
                            if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                zzb.zzk("BillingClient", "BUG: empty/null token!");
                                hasEmptyToken = true;
                            }
                            purchases.add(purchase);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingResult decodeResult = BillingResults.error;
                            billingClientImpl.logEvent(BillingLogger.createEvent(51, 9, decodeResult));
                            taskExecutors = new TaskExecutors(decodeResult, (List) null);
                            break queryLoop;
                        }
                    }
                    // This is logged once per page, however many empty tokens the page held.
                    if (hasEmptyToken) {
                        billingClientImpl.logEvent(BillingLogger.createEvent(26, 9, BillingResults.error));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // A null or empty token ends paging. For example, pages that return "t1" and
                    // then no token make exactly two service calls and deliver both pages'
                    // purchases.
                    if (TextUtils.isEmpty(continuationToken)) {
                        taskExecutors = new TaskExecutors(BillingResults.ok, purchases);
                        break;
                    }
                }
                List<Purchase> list = (List) taskExecutors.purchases;
                PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.extraArgument;
                // On failure the list is null, and zzai.zzk() is passed to the listener in its
                // place.
                if (list != null) {
                    purchasesResponseListener.onQueryPurchasesResponse((BillingResult) taskExecutors.billingResult, list);
                } else {
                    purchasesResponseListener.onQueryPurchasesResponse((BillingResult) taskExecutors.billingResult, zzai.zzk());
                }
                return null;
            case 1:
                BillingClient historyClient = (BillingClient) this.target;
                String historyItemType = (String) this.argument;
                zzb.zzj("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(historyItemType)));
                ArrayList historyRecords = new ArrayList();
                boolean historyExtraParamsSupported = historyClient.extraParamsSupported;
                boolean historyLatestApiSupported = historyClient.latestApiSupported;
                FeatureFlag historyFeatureFlag = historyClient.featureFlag;
                Bundle historyParams = zzb.zzc(historyExtraParamsSupported, historyLatestApiSupported, historyFeatureFlag.defaultEnabled, historyFeatureFlag.enabled, historyClient.queryOption);
                String historyToken = null;
                PurchaseHistoryResult purchaseHistoryResult;
                while (true) {
                    // When history is unsupported, the first pass reports featureNotSupported
                    // without ever calling the service.
                    if (!historyClient.purchaseHistorySupported) {
                        zzb.zzk("BillingClient", "getPurchaseHistory is not supported on current device");
                        purchaseHistoryResult = new PurchaseHistoryResult(BillingResults.featureNotSupported, (List) null, 10);
                        break;
                    }
                    Bundle historyResponse;
                    // Unlike the owned-items branch, only RemoteException is caught here, so any
                    // other exception propagates out of call().
                    try {
                        // Every page uses API version 6 with the shared params bundle and the
                        // previous page's token.
                        historyResponse = historyClient.service.zzh(6, historyClient.context.getPackageName(), historyItemType, historyToken, historyParams);
                    } catch (RemoteException e) {
                        zzb.zzl("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        BillingResult historyDisconnected = BillingResults.serviceDisconnected;
                        historyClient.logEvent(BillingLogger.createEvent(59, 11, historyDisconnected));
                        purchaseHistoryResult = new PurchaseHistoryResult(historyDisconnected, (List) null, 10);
                        break;
                    }
                    ResponseParseResult historyParseResult = AdsInitializer.parseResponse(historyResponse, "getPurchaseHistory()");
                    BillingResult historyResult = (BillingResult) historyParseResult.result;
                    // The same identity check as in the owned-items branch: any other result is
                    // logged with the code returned by the parser and ends paging.
                    if (historyResult != BillingResults.ok) {
                        historyClient.logEvent(BillingLogger.createEvent(historyParseResult.code, 11, historyResult));
                        purchaseHistoryResult = new PurchaseHistoryResult(historyResult, (List) null, 10);
                        break;
                    }
                    ArrayList<String> historyItemList = historyResponse.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> historyDataList = historyResponse.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> historySignatureList = historyResponse.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean historyHasEmptyToken = false;
                    // The lists are read in parallel by index, bounded by historyDataList, as in
                    // the owned-items branch.
                    for (int i = 0; i < historyDataList.size(); i++) {
                        String recordData = historyDataList.get(i);
                        String recordSignature = historySignatureList.get(i);
                        zzb.zzj("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(historyItemList.get(i))));
                        try {
                            PurchaseHistoryRecord purchaseHistoryRecord = new PurchaseHistoryRecord(recordData, recordSignature);
                            if (TextUtils.isEmpty(purchaseHistoryRecord.getPurchaseToken())) {
                                zzb.zzk("BillingClient", "BUG: empty/null token!");
                                historyHasEmptyToken = true;
                            }
                            historyRecords.add(purchaseHistoryRecord);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingResult historyError = BillingResults.error;
                            historyClient.logEvent(BillingLogger.createEvent(51, 11, historyError));
                            PurchaseHistoryResult errorResult = new PurchaseHistoryResult(historyError, (List) null, 10);
                            ((PurchaseHistoryResponseListener) this.extraArgument).onPurchaseHistoryResponse((BillingResult) errorResult.billingResult, (List) errorResult.records);
                            return null;
                        }
                    }
                    if (historyHasEmptyToken) {
                        historyClient.logEvent(BillingLogger.createEvent(26, 11, BillingResults.error));
                    }
                    historyToken = historyResponse.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(historyToken)));
                    // A null or empty token finishes paging with all records gathered across every
                    // page.
                    if (TextUtils.isEmpty(historyToken)) {
                        purchaseHistoryResult = new PurchaseHistoryResult(BillingResults.ok, historyRecords, 10);
                        break;
                    }
                }
                ((PurchaseHistoryResponseListener) this.extraArgument).onPurchaseHistoryResponse((BillingResult) purchaseHistoryResult.billingResult, (List) purchaseHistoryResult.records);
                return null;
            case 2:
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                // The service is prepared before any of its components are read, as it is in the
                // trigger-URI branch.
                serviceWrapper.service.prepare();
                ClientSession clientSession = serviceWrapper.service.clientSession;
                MeasurementService.checkComponent(clientSession);
                clientSession.ensureReady();
                ((ServiceHost) clientSession.host).getClass();
                // Every path through this branch ends in an exception; the getClass call before it
                // throws a NullPointerException when host is null.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                // Prunes the given trigger URIs, then returns the ones stored for the app.
                ServiceWrapper wrapper = (ServiceWrapper) this.target;
                // The service is prepared first, then the scheduler is made ready before the
                // config is consulted.
                wrapper.service.prepare();
                MeasurementService measurementService = wrapper.service;
                AppMetadata appMetadata = (AppMetadata) this.argument;
                Bundle bundle = (Bundle) this.extraArgument;
                measurementService.getScheduler().ensureReady();
                // Returns a fresh empty list with no pruning when zzpn.zza() is false or the
                // trigger-URI flag is off for this app.
                if (!zzpn.zza() || !measurementService.getConfig().isEnabled(appMetadata.appId, Flags.triggerUriFlag)) {
                    return new ArrayList();
                }
                String appId = appMetadata.appId;
                if (appId == null) {
                    return new ArrayList();
                }
                // Pruning is optional. A missing bundle or missing uriSources skips it; mismatched
                // arrays log an error and skip it; in all three cases the stored URIs are still
                // queried.
                if (bundle != null) {
                    int[] intArray = bundle.getIntArray("uriSources");
                    long[] longArray = bundle.getLongArray("uriTimestamps");
                    if (intArray != null) {
                        if (longArray == null || longArray.length != intArray.length) {
                            measurementService.getLogger().error.log("Uri sources and timestamps do not match");
                        } else {
                            // Each index pairs a source with a cutoff. For example, sources [1]
                            // with timestamps [5000] deletes this app's rows with source 1 and
                            // timestamp_millis up to 5000.
                            for (int i = 0; i < intArray.length; i++) {
                                AppDatabase appDatabase = measurementService.database;
                                MeasurementService.checkComponent(appDatabase);
                                int source = intArray[i];
                                long timestamp = longArray[i];
                                // The database checks are repeated on every pair before the delete
                                // runs.
                                AdsInitializer.checkString(appId);
                                appDatabase.ensureReady();
                                appDatabase.ensureInitialized();
                                try {
                                    // Values are bound as string arguments, so the source and
                                    // timestamp are converted with String.valueOf.
                                    int delete = appDatabase.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                    appDatabase.getLogger().verbose.logValues("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    appDatabase.getLogger().error.logForApp(AppLogger.wrapAppId(appId), "Error pruning trigger URIs. appId", e);
                                }
                            }
                        }
                    }
                }
                AppDatabase queryDatabase = measurementService.database;
                MeasurementService.checkComponent(queryDatabase);
                AdsInitializer.checkString(appId);
                queryDatabase.ensureReady();
                queryDatabase.ensureInitialized();
                ArrayList triggerUris = new ArrayList();
                cursor = null;
                try {
                    // Only this app's rows are read, ordered by rowid, in the column order
                    // trigger_uri, timestamp_millis, source, which the indexes below rely on.
                    cursor = queryDatabase.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, (String) null, (String) null, "rowid", (String) null);
                    // With no rows, the cursor is closed and an empty mutable list is returned.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return triggerUris;
                    }
                    do {
                        String string = cursor.getString(0);
                        // A null trigger_uri column becomes an empty string, so records never hold
                        // a null URI.
                        if (string == null) {
                            string = "";
                        }
                        triggerUris.add(new TriggerUriRecord(string, cursor.getLong(1), cursor.getInt(2)));
                    } while (cursor.moveToNext());
                    cursor.close();
                    return triggerUris;
                } catch (SQLiteException e) {
                    queryDatabase.getLogger().error.logForApp(AppLogger.wrapAppId(appId), "Error querying trigger uris. appId", e);
                    List emptyList = Collections.emptyList();
                    if (cursor != null) {
                        cursor.close();
                    }
                    return emptyList;
                } catch (Throwable t) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw t;
                }
        }
    }

    /**
     * Builds a type-2 task, storing the string as argument and the callback as extraArgument.
     */
    public PurchaseQueryTask(ServiceWrapper serviceWrapper, ServiceCallback serviceCallback, String value) {
        this.taskType = 2;
        this.extraArgument = serviceCallback;
        this.argument = value;
        this.target = serviceWrapper;
    }
}
