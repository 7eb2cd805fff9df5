/*
 * Bundles many unrelated deferred jobs into one Runnable. The int kind picks a branch in run(),
 * and the untyped slots target, first and second carry that branch's inputs, which it casts back
 * to the types it expects. Branches post callback results, finish fragment effects, drive work
 * items, sync purchases into plan storage, replay lifecycle callbacks, forward measurement events,
 * pace crash reports, dispatch RPC channel updates, launch a purchase flow, open a transport and
 * run an outlier-ejection pass. Kinds 9, 19 and 28, and any kind without its own case, hand off to
 * private helpers that read the same slots. The kind must match the slot types, or run() throws
 * ClassCastException.
 */
package app.tasks;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.SpecialEffectsHelper;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.work.impl.WorkDatabase;

import billing.BillingClient;
import billing.BillingEvents;
import billing.PendingOperation;
import billing.BillingResult;
import billing.BillingResults;
import billing.BuyIntentCallable;
import billing.LegacyBuyIntentCallable;
import billing.FeatureFlag;
import billing.ProductDetails;
import billing.ProductQuery;
import billing.SubscriptionOfferDetails;

import flow.UpdateParams;

import buffers.BufferedInput;

import builders.ProductParamsBuilder;

import checks.Checks;

import collect.SingletonList;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.activity.PaywallActivity;
import com.database.entity.UserDetail;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.AdsInitializer;

import concurrent.PendingFuture;

import config.SuccessRateConfig;

import constraints.ConstraintWatcher;

import consumers.ResultCallback;

import counters.CallCounter;

import futures.SettableResult;

import http2.ErrorCode;
import http2.FrameReader;

import immutable.FixedList;
import immutable.FixedListBuilder;
import immutable.FixedListIterator;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import util.AppDataUtil;

import lifecycle.ActivityLifecycleHost;
import lifecycle.FragmentLifecycleHost;

import logging.CrashLogger;

import measurement.AppLogger;
import measurement.AppMetadata;
import measurement.ConditionalUserProperty;
import measurement.ConfigStore;
import measurement.EventParams;
import measurement.FrameHandler;
import measurement.MeasurementService;
import measurement.MeasurementServiceApi;
import measurement.MeasurementUtils;
import measurement.ReferrerReader;
import measurement.ReferrerRequest;
import measurement.ServiceCallback;
import measurement.ServiceClient;
import measurement.ServiceHost;
import measurement.ServiceWrapper;
import measurement.UserProperty;
import measurement.WorkerScheduler;

import org.json.JSONObject;

import outlier.EjectionAlgorithm;
import outlier.EndpointTracker;
import outlier.OutlierAlgorithm;
import outlier.OutlierConfig;
import outlier.OutlierDetector;
import outlier.TrackerMap;

import billing.BillingManager;

import reports.CrashReport;

import rpc.Attributes;
import rpc.AttributesBuilder;
import rpc.CallPayload;
import rpc.ChannelLogger;
import rpc.ConnectivityState;
import rpc.LogLevel;
import rpc.ManagedRunnable;
import rpc.MetadataMap;
import rpc.RpcStatus;
import rpc.RpcStatusException;
import rpc.SecurityInfo;
import rpc.SecurityLevel;
import rpc.SubchannelPicker;
import rpc.SyncContext;
import rpc.Ticker;
import rpc.TlsInfo;

import rpcinternal.AuthorityParser;
import rpcinternal.CallbackEntry;
import rpcinternal.ClosedTask;
import rpcinternal.HeadersTask;
import rpcinternal.LbHelper;
import rpcinternal.ManagedChannel;

import rpctransport.AsyncSink;
import rpctransport.ClientTransport;
import rpctransport.ClosedSource;
import rpctransport.TlsUpgrader;

import sending.ReportQueue;

import settings.FailurePercentageConfig;

import shared.SharedKeys;

import signals.CancelSignal;

import state.ConnectivityStateManager;

import streams.Streams;

import base.BaseActivity;
import ui.PlanComparator;

import work.ExecutionListener;
import work.WorkRunner;

import workbase.WorkLog;
import workbase.WorkResult;

import workmodel.WorkItem;

/**
 * Only kind is mutable. run() reads it once at the switch, so the value it holds at that moment
 * decides the branch. The three slots are final and each constructor sets them once.
 */
public final class TaskRunnable implements Runnable {
    public int kind;
    /**
     * target usually holds the object the branch acts on, such as a runner, client, activity,
     * detector or service wrapper, and first and second hold its arguments. The layout differs per
     * kind, so read the matching case before reusing a slot.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * General constructor. The argument order is target, first, second, kind, and callers must
     * follow it because every slot is an Object and nothing checks types here.
     */
    public TaskRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 5 puts the listener in first, the work spec id in second and the result future in
     * target. Case 5 reads that same layout back when it reports completion.
     */
    public TaskRunnable(ExecutionListener listener, String workSpecId, SettableResult result) {
        this.kind = 5;
        this.first = listener;
        this.second = workSpecId;
        this.target = result;
    }

    /**
     * Kind 22 puts the queue in target, the report in first and the completion source in second.
     * These are what case 22 casts when it sends the report and then sleeps.
     */
    public TaskRunnable(ReportQueue queue, CrashReport report, TaskCompletionSource source) {
        this(queue, report, source, 22);
    }

    @Override
    public final void run() {
        // Each case returns after its own work. Kinds 0 to 28 have cases, and any other value,
        // including a negative one, falls to default and runs the outlier-detection pass.
        switch (this.kind) {
            case 0: {
                ((TypefaceTarget) this.first).applyTypeface((Typeface) this.second);
                return;
            }
            case 1: {
                ((ResultCallback) this.first).onResult(this.second);
                return;
            }
            case 2: {
                // Kind 2 runs the callable on whichever thread executes this runnable. It then
                // posts a kind 1 runnable to the Handler, so the callback is invoked on that
                // handler's thread rather than here. The posted instance carries this one in
                // target, which kind 1 never reads.
                Object result = null;
                try {
                    result = ((Callable) this.first).call();
                }
                catch (Exception unused_ex) {
                    // a failed call hands a null result on
                }

                ResultCallback callback = (ResultCallback) this.second;
                ((Handler) this.target).post(new TaskRunnable(this, callback, result, 1));
                return;
            }
            case 3: {
                List list = (List) this.first;
                SpecialEffectsOperation operation = (SpecialEffectsOperation) this.second;
                // The contains check makes the step idempotent. Once the operation is removed, a
                // second run for the same operation finds nothing and does not apply the final
                // state again. An operation that is absent from the list is skipped entirely.
                if (list.contains(operation)) {
                    list.remove(operation);
                    SpecialEffectsHelper.applyFinalState(operation);
                }
                return;
            }
            // Kind 4 cancels the signal held in first. Only when verbose logging is enabled for
            // the FragmentManager tag does it log that the operation in second finished; second is
            // used for nothing but that message.
            case 4: {
                ((CancelSignal) this.first).cancel();
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + this.second + "has completed");
                }
                return;
            }
            case 5: {
                // needsReschedule starts as true. If the future's get() is interrupted or fails,
                // the listener is still called, and it is told the work needs rescheduling.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((PendingFuture) this.target).get();
                }
                catch (InterruptedException | ExecutionException unused_ex) {
                }

                ((ExecutionListener) this.first).onExecuted((String) this.second, needsReschedule);
                return;
            }
            case 6: {
                Object future = this.second;
                WorkRunner runner = (WorkRunner) this.target;
                // Kind 6 waits on the future in first before starting the worker, so work begins
                // only after that future completes; its value is ignored. The worker's own future
                // is stored on runner.innerFuture and chained into the settable result in second.
                // Any Throwable from the wait or from startWork() is set on that result as its
                // exception.
                try {
                    ((PendingFuture) this.first).get();
                    WorkLog.get().debug(WorkRunner.TAG, String.format("Starting work for %s", runner.workSpec.workerClassName));
                    runner.innerFuture = runner.worker.startWork();
                    ((SettableResult) future).setFuture(runner.innerFuture);
                }
                catch (Throwable throwable) {
                    ((SettableResult) future).setException(throwable);
                }
                return;
            }
            case 7: {
                Object workName = this.second;
                WorkRunner runner = (WorkRunner) this.target;
                // Kind 7 reads the finished result from first. A null result is logged as a
                // failure and leaves runner.result as it was. Cancellation is logged at info level
                // and other failures at error level, each naming the work by the string in second.
                // The finally block calls runner.onWorkFinished() on every path, including the
                // exceptional ones.
                try {
                    try {
                        WorkResult result = (WorkResult) ((SettableResult) this.first).get();
                        if (result == null) {
                            WorkLog.get().error(WorkRunner.TAG, String.format("%s returned a null result. Treating it as a failure.", runner.workSpec.workerClassName));
                        }
                        else {
                            WorkLog.get().debug(WorkRunner.TAG, String.format("%s returned a %s result.", runner.workSpec.workerClassName, result));
                            runner.result = result;
                        }
                    }
                    catch (CancellationException cancellationException) {
                        WorkLog.get().info(WorkRunner.TAG, String.format("%s was cancelled", (String) workName), cancellationException);
                    }
                    catch (InterruptedException | ExecutionException exception) {
                        WorkLog.get().error(WorkRunner.TAG, String.format("%s failed because it threw an exception/error", (String) workName), exception);
                    }
                }
                finally {
                    runner.onWorkFinished();
                }
                return;
            }
            case 8: {
                // Kind 8 loads the work item for the id in second from the database in first. A
                // missing item, or one without constraints, is ignored.
                WorkItem workItem = ((WorkDatabase) this.first).workSpecDao().getWorkSpec((String) this.second);
                if (workItem != null && workItem.hasConstraints()) {
                    ConstraintWatcher watcher = (ConstraintWatcher) this.target;
                    // The map insert, the set insert and the controller update happen together
                    // under watcher.lock. The controller receives the whole tracked set each time,
                    // not just the new item, and put() replaces any earlier entry under the same
                    // id.
                    synchronized (watcher.lock) {
                        watcher.trackedItems.put((String) this.second, workItem);
                        watcher.itemSet.add(workItem);
                        watcher.controller.replace(watcher.itemSet);
                    }
                }
                return;
            }
            case 9: {
                launchPurchaseFlow();
                return;
            }
            case 10: {
                List list = (List) this.first;
                // Kinds 10 and 11 log the size of the purchase list together with the product type
                // in second, counting a null list as 0. For example, three purchases log 3.
                long count = list != null ? list.size() : 0;
                AnalyticsLogger.log((String) this.second, "", count, "event_app_sub_sync_buy_result");
                OneTimePurchaseActivity activity = (OneTimePurchaseActivity) this.target;
                // When no user is loaded yet but the stored user JSON is non-empty, the user is
                // rebuilt from that JSON. With empty JSON, userDetail stays null.
                if (activity.userDetail == null && activity.prefs.getUserJson().length() > 0) {
                    activity.userDetail = (UserDetail) AppDataUtil.fromJson(UserDetail.class, activity.prefs.getUserJson());
                }
                return;
            }
            case 11: {
                List list = (List) this.first;
                long count = list != null ? list.size() : 0;
                String productType = (String) this.second;
                AnalyticsLogger.log(productType, "", count, "event_app_sub_sync_buy_result");
                PaywallActivity paywall = (PaywallActivity) this.target;
                if (paywall.userDetail == null && paywall.prefs.getUserJson().length() > 0) {
                    paywall.userDetail = (UserDetail) AppDataUtil.fromJson(UserDetail.class, paywall.prefs.getUserJson());
                }
                // Without a user there is no id to store the result under, so the case stops here
                // after logging.
                if (paywall.userDetail == null) return;
                // A null or empty purchase list queues an UpdatePlanExpiresInDB task for this
                // product type and user. For "inapp", the case then starts a "subs" purchase
                // history query, passing the paywall as the listener. A "subs" result starts no
                // further query.
                if (list == null || list.size() == 0) {
                    paywall.planTask.new UpdatePlanExpiresInDB(true, 0, paywall.userDetail.id, productType).execute(new Void[0]);
                    if (productType.equals("inapp")) {
                        AnalyticsLogger.log("subs", "", 0L, "event_app_sub_sync_buy_start");
                        BillingManager.getInstance().queryPurchaseHistory(paywall.activity, "subs", null, paywall);
                    }
                }
                else {
                    // A non-empty list is sorted with PlanComparator(1) before it is handed to
                    // InsertOrUpdatePlanInDB. Collections.sort reorders the caller's list in
                    // place.
                    Collections.sort(list, new PlanComparator(1));
                    paywall.planTask.new InsertOrUpdatePlanInDB(list, productType, paywall.userDetail.id, false).execute(new Void[0]);
                }
                return;
            }
            case 12: {
                FragmentLifecycleHost host = (FragmentLifecycleHost) this.target;
                int state = host.state;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                // Kinds 12 and 13 replay the host's lifecycle to the callback, calling every step
                // the host has reached, in order. For example, state 3 gives onCreate, onStart and
                // onResume; state 5 adds onStop and onDestroy; state 0 calls nothing. onCreate
                // receives the saved sub-bundle stored under the key in second, or null when the
                // host has no saved state.
                if (state > 0) {
                    Bundle saved = host.savedState;
                    lifecycleCallback.onCreate((saved == null ? null : saved.getBundle((String) this.second)));
                }
                if (host.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (host.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (host.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (host.state >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 13: {
                ActivityLifecycleHost host = (ActivityLifecycleHost) this.target;
                int state = host.state;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                // Same replay as kind 12, for an activity host instead of a fragment host.
                if (state > 0) {
                    Bundle saved = host.savedState;
                    lifecycleCallback.onCreate((saved == null ? null : saved.getBundle((String) this.second)));
                }
                if (host.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (host.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (host.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (host.state >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 14: {
                ReferrerRequest request = (ReferrerRequest) this.target;
                ReferrerReader reader = request.reader;
                String packageName = request.packageName;
                zzbz referrerService = (zzbz) this.first;
                ServiceHost host = reader.host;
                WorkerScheduler scheduler = host.scheduler;
                // Kind 14 checks that the scheduler is initialized and that it is running on the
                // scheduler's worker thread before the referrer service is touched.
                ServiceHost.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                AppLogger logger = host.logger;
                // The request bundle carries only the package name from the request. A null reply
                // and a thrown exception are both logged as errors rather than propagated, and a
                // missing service is logged as a warning.
                if (referrerService != null) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("package_name", packageName);
                    try {
                        if (referrerService.zza(dataBundle) == null) {
                            ServiceHost.checkInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    }
                    catch (Exception exception) {
                        ServiceHost.checkInitialized(logger);
                        String message = exception.getMessage();
                        logger.error.logWithArg("Exception occurred while retrieving the Install Referrer", message);
                    }
                }
                else {
                    ServiceHost.checkInitialized(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                ServiceHost.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 15: {
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                serviceWrapper.service.ensureInitialized();
                ConditionalUserProperty property = (ConditionalUserProperty) this.first;
                Object value = property.userProperty.getValue();
                AppMetadata appMetadata = (AppMetadata) this.second;
                // Kinds 15 and 18 treat a null property value as removal: a null value removes the
                // property for this app, and any other value sets it. Both run after
                // ensureInitialized() on the service.
                if (value == null) {
                    serviceWrapper.service.removeConditionalProperty(property, appMetadata);
                }
                else {
                    serviceWrapper.service.setConditionalProperty(property, appMetadata);
                }
                return;
            }
            case 16: {
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                ServiceCallback event = (ServiceCallback) this.first;
                boolean filtered;
                // Kind 16 first looks for a "_cmp" event whose non-empty params have "_cis" equal
                // to "referrer broadcast" or "referrer API". Such an event is logged as filtered
                // and renamed "_cmpx", keeping its params, origin and timestamp. Any other event,
                // including a "_cmp" event with null or empty params, passes through unchanged.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String source = params.bundle.getString("_cis");
                        filtered = "referrer broadcast".equals(source) || "referrer API".equals(source);
                    }
                    else {
                        filtered = false;
                    }
                }
                else {
                    filtered = false;
                }
                if (filtered) {
                    AppLogger eventLogger = serviceWrapper.service.zzj();
                    String description = event.toString();
                    eventLogger.debug.logWithArg("Event has been filtered ", description);
                    event = new ServiceCallback("_cmpx", event.params, event.origin, event.timestamp);
                }
                String eventName = event.name;
                AppMetadata appMetadata = (AppMetadata) this.second;
                MeasurementService measurement = serviceWrapper.service;
                ConfigStore configStore = measurement.configStore;
                MeasurementUtils utils = measurement.utils;
                MeasurementService.checkInitialized(configStore);
                // When the config store has an EES config for the package, the event is offered to
                // the evaluator cached for that package. No config, an empty package name or no
                // cached evaluator each fall back to plain logging at the end.
                if (configStore.hasEesConfig(appMetadata.packageName)) {
                    String appPackage = appMetadata.packageName;
                    measurement.zzj().verbose.logWithArg("EES config found for", appPackage);
                    ConfigStore store = measurement.configStore;
                    MeasurementService.checkInitialized(store);
                    com.google.android.gms.internal.measurement.zzb evaluator = null;
                    if (!TextUtils.isEmpty(appPackage)) {
                        evaluator = (com.google.android.gms.internal.measurement.zzb) store.evaluators.get(appPackage);
                    }
                    if (evaluator == null) {
                        measurement.zzj().verbose.logWithArg("EES not loaded for", appPackage);
                    }
                    else {
                        boolean applied = false;
                        try {
                            MeasurementService.checkInitialized(utils);
                            // The evaluator sees the event's params converted to a map, and its
                            // name mapped from FROM_NAMES to TO_NAMES, keeping the original name
                            // when mapName returns null. A zzc thrown here is logged with the app
                            // id and leaves applied false, so the event still gets plain logging.
                            HashMap map = MeasurementUtils.bundleToMap(event.params.toBundle(), true);
                            String mappedName = SharedKeys.mapName(eventName, Streams.FROM_NAMES, Streams.TO_NAMES);
                            String name = mappedName == null ? eventName : mappedName;
                            applied = evaluator.zza(new zzad(name, event.timestamp, map));
                        }
                        catch (zzc unused_ex) {
                            measurement.zzj().error.logWithArgs(appMetadata.appId, "EES error. appId, eventName", eventName);
                        }
                        // When applied, the event is logged here. It is first replaced by the
                        // evaluator's edited version when zzd() is true. When zzc() is true, the
                        // events the evaluator reports as created are converted and logged after
                        // it with the same app metadata. The return then skips the plain logging
                        // below, so the event is not logged twice.
                        if (applied) {
                            if (evaluator.zzd()) {
                                measurement.zzj().verbose.logWithArg("EES edited event", eventName);
                                MeasurementService.checkInitialized(utils);
                                event = MeasurementUtils.eventFromEes(evaluator.zza().zzb());
                            }
                            MeasurementService editedService = serviceWrapper.service;
                            editedService.ensureInitialized();
                            editedService.logEvent(event, appMetadata);
                            if (evaluator.zzc()) {
                                for (zzad created : evaluator.zza().zzc()) {
                                    AppLogger createdLogger = measurement.zzj();
                                    String createdName = created.zzb();
                                    createdLogger.verbose.logWithArg("EES logging created event", createdName);
                                    MeasurementService.checkInitialized(utils);
                                    ServiceCallback createdEvent = MeasurementUtils.eventFromEes(created);
                                    MeasurementService createdService = serviceWrapper.service;
                                    createdService.ensureInitialized();
                                    createdService.logEvent(createdEvent, appMetadata);
                                }
                            }
                            return;
                        }
                        measurement.zzj().verbose.logWithArg("EES was not applied to event", eventName);
                    }
                }
                // Plain path, reached with no config, no evaluator, an evaluator that was not
                // applied or one that threw. The event, renamed or not, is logged as it stands.
                MeasurementService plainService = serviceWrapper.service;
                plainService.ensureInitialized();
                plainService.logEvent(event, appMetadata);
                return;
            }
            case 17: {
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                serviceWrapper.service.ensureInitialized();
                // Kind 17 logs the event for the app name string held in second rather than for an
                // app metadata object.
                serviceWrapper.service.logEventForApp((ServiceCallback) this.first, (String) this.second);
                return;
            }
            case 18: {
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                serviceWrapper.service.ensureInitialized();
                UserProperty property = (UserProperty) this.first;
                Object value = property.getValue();
                AppMetadata appMetadata = (AppMetadata) this.second;
                if (value == null) {
                    serviceWrapper.service.removeUserProperty(property.name, appMetadata);
                }
                else {
                    serviceWrapper.service.setUserProperty(property, appMetadata);
                }
                return;
            }
            case 19: {
                fetchAppInstanceId();
                return;
            }
            case 20: {
                String instanceId = null;
                AppMetadata appMetadata = (AppMetadata) this.first;
                zzdo receiver = (zzdo) this.second;
                ServiceClient client = (ServiceClient) this.target;
                try {
                    // Kind 20 fetches the app instance id for the receiver in second. Without
                    // analytics storage consent, the id is cleared in both the identity store and
                    // the preferences instead of being fetched.
                    if (!client.prefs().consentSettings().allowsAnalyticsStorage()) {
                        client.zzj().info.log("Analytics storage consent denied; will not get app instance id");
                        client.identityStore().setAppInstanceId(null);
                        client.prefs().appInstanceId.set(null);
                    }
                    else {
                        MeasurementServiceApi service = client.service;
                        if (service == null) {
                            client.zzj().error.log("Failed to get app instance id");
                        }
                        else {
                            AdsInitializer.checkNotNull(appMetadata);
                            instanceId = service.getAppInstanceId(appMetadata);
                            // A null id from the service leaves the stored id untouched, but the
                            // call still counts as succeeded through onServiceCallSucceeded().
                            if (instanceId != null) {
                                client.identityStore().setAppInstanceId(instanceId);
                                client.prefs().appInstanceId.set(instanceId);
                            }
                            client.onServiceCallSucceeded();
                        }
                    }
                }
                catch (RemoteException remoteException) {
                    client.zzj().error.logWithArg("Failed to get app instance id", remoteException);
                }
                finally {
                    // The finally block hands instanceId to the receiver on every path. Denied
                    // consent, a missing service or a RemoteException each deliver null.
                    client.engine().returnString(instanceId, receiver);
                }
                return;
            }
            case 21: {
                AppMetadata appMetadata = (AppMetadata) this.first;
                ServiceClient client = (ServiceClient) this.target;
                MeasurementServiceApi service = client.service;
                // Kind 21 pushes the default event parameter bundle in second to the service. With
                // no service bound, or on a RemoteException, it only logs an error and does not
                // retry.
                if (service == null) {
                    client.zzj().error.log("Failed to send default event parameters to service");
                }
                else {
                    try {
                        AdsInitializer.checkNotNull(appMetadata);
                        service.setDefaultEventParameters((Bundle) this.second, appMetadata);
                    }
                    catch (RemoteException remoteException) {
                        client.zzj().error.logWithArg("Failed to send default event parameters to service", remoteException);
                    }
                }
                return;
            }
            case 22: {
                ReportQueue queue = (ReportQueue) this.target;
                CrashReport report = (CrashReport) this.first;
                queue.sendReport(report, (TaskCompletionSource) this.second);
                // Kind 22 sends the report, resets the dropped counter to 0 and then sleeps on
                // this thread, so whatever this thread runs next waits out the computed delay.
                queue.droppedCounter.count.set(0);
                // The delay grows exponentially with queue usage and is capped at 3.6E06 ms, which
                // is one hour. For example, ratePerMinute 10 gives a base of 6000 ms; with
                // retryBase 2 and usage 2 that is 2^2 * 6000 = 24000 ms, logged as "24.00 s". A
                // usage of 0 gives exactly the base delay.
                double baseDelay = 60000.0 / queue.ratePerMinute;
                double usage = queue.queueUsage();
                double delay = Math.min(3.6E06, Math.pow(queue.retryBase, usage) * baseDelay);
                CrashLogger.INSTANCE.debug("Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0))
                        + " s for report: " + report.reportId(), null);
                // Casting to long drops any fraction of a millisecond. An interrupt ends the sleep
                // early, and the case then returns normally.
                long delayMillis = (long) delay;
                try {
                    Thread.sleep(delayMillis);
                }
                catch (InterruptedException unused_ex) {
                }
                return;
            }
            // Kind 23 hands the runnable in first to the synchronization context, which decides
            // when it runs.
            case 23: {
                ((SyncContext) this.target).execute((ManagedRunnable) this.first);
                return;
            }
            // Kinds 24 and 25 forward headers or a close status, each with its metadata, to the
            // listener held by the task in target.
            case 24: {
                ((HeadersTask) this.target).listener.onHeaders((CallPayload) this.first, (MetadataMap) this.second);
                return;
            }
            case 25: {
                ((ClosedTask) this.target).listener.onClose((RpcStatus) this.first, (MetadataMap) this.second);
                return;
            }
            case 26: {
                ManagedChannel channel = (ManagedChannel) this.target;
                ConnectivityStateManager stateManager = channel.stateManager;
                Runnable callback = (Runnable) this.first;
                Executor executor = channel.executor;
                ConnectivityState source = (ConnectivityState) this.second;
                Checks.checkNotNull(callback, "callback");
                Checks.checkNotNull(executor, "executor");
                Checks.checkNotNull(source, "source");
                CallbackEntry entry = new CallbackEntry(callback, executor);
                // Kind 26 runs the null checks before any state is read. If the current state
                // already differs from source, the callback is run on the executor at once. Only
                // while the state still equals source is the entry queued in
                // stateManager.listeners.
                if ((ConnectivityState) stateManager.state != source) {
                    executor.execute(callback);
                }
                else {
                    ((ArrayList) stateManager.listeners).add(entry);
                }
                return;
            }
            case 27: {
                LbHelper helper = (LbHelper) this.target;
                ManagedChannel channel = helper.channel;
                // An update from a helper that is no longer the channel's lbHelper is dropped, so
                // a replaced helper cannot overwrite the current picker or state.
                if (helper == channel.lbHelper) {
                    SubchannelPicker picker = (SubchannelPicker) this.first;
                    channel.picker = picker;
                    // The picker is stored on the channel before the delayed transport's
                    // reprocess() is handed the same picker.
                    channel.delayedTransport.reprocess(picker);
                    ConnectivityState state = (ConnectivityState) this.second;
                    // A SHUTDOWN state still installs the picker, but it is neither logged nor
                    // passed to the state manager here.
                    if (state != ConnectivityState.SHUTDOWN) {
                        helper.channel.channelLogger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", state, picker);
                        helper.channel.stateManager.gotoState(state);
                    }
                }
                return;
            }
            case 28: {
                startTransport();
                return;
            }
            default: {
                runOutlierDetection();
            }
        }
    }

    /**
     * For kind 23, the text is the second slot's string followed by "(scheduled in
     * SynchronizationContext)". Every other kind uses Object's default identity string.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 23: {
                return ((Runnable) this.second).toString() + "(scheduled in SynchronizationContext)";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Kind 9 builds purchase parameters for the product in first, validates them and launches the
     * buy flow. It uses the billing client owned by the BillingManager in target and the activity
     * in second. Each billing failure is logged as an event and delivered through
     * client.deliverResult(). Only a null product or an unsupported product type is logged to
     * analytics as a failed launch. Validation errors are thrown as IllegalArgumentException out
     * of run().
     */
    private void launchPurchaseFlow() {
        AnalyticsLogger.log("", "", 0L, "event_app_billing_launch_purchase_flow_start");
        ProductDetails product = (ProductDetails) this.first;
        String failureReason;
        if (product != null) {
            SingletonList paramsList;
            // An "inapp" product yields one parameter set. The one-time offer token is attached
            // when the product has a one-time offer that carries a token.
            if (product.productType.equals("inapp")) {
                ProductDetails details = (ProductDetails) this.first;
                ProductParamsBuilder builder = new ProductParamsBuilder();
                builder.productDetails = details;
                if (details.getOneTimeOffer() != null) {
                    String oneTimeToken = details.getOneTimeOffer().offerToken;
                    if (oneTimeToken != null) {
                        builder.offerToken = oneTimeToken;
                    }
                }
                ProductQuery params = builder.build();
                paramsList = new SingletonList(params);
            } else if (((ProductDetails) this.first).productType.equals("subs")) {
                ProductDetails details = (ProductDetails) this.first;
                ProductParamsBuilder builder = new ProductParamsBuilder();
                builder.productDetails = details;
                if (details.getOneTimeOffer() != null) {
                    String oneTimeToken = details.getOneTimeOffer().offerToken;
                    if (oneTimeToken != null) {
                        builder.offerToken = oneTimeToken;
                    }
                }
                // A "subs" product uses the token of its first subscription offer, which
                // overwrites any one-time token set just above. An empty token is rejected with
                // IllegalArgumentException.
                String subscriptionToken = ((SubscriptionOfferDetails) details.subscriptionOffers.get(0)).offerToken;
                if (TextUtils.isEmpty(subscriptionToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                builder.offerToken = subscriptionToken;
                ProductQuery params = builder.build();
                paramsList = new SingletonList(params);
            } else {
                // Any other product type leaves paramsList null. That skips the flow and logs
                // "product detail param null" below.
                paramsList = null;
            }
            if (paramsList != null) {
                ArrayList list = new ArrayList<>(paramsList);
                // Rules for the parameter list: it must be non-empty and free of nulls. Every
                // later entry must either share the first entry's product type or be
                // "play_pass_subs". Every entry must share the first entry's packageName unless it
                // or the first entry is "play_pass_subs".
                boolean hasProducts = !list.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                ProductQuery firstParams = (ProductQuery) list.get(0);
                for (int i = 0; i < list.size(); i++) {
                    ProductQuery params = (ProductQuery) list.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        ProductDetails details = params.productDetails;
                        if (!details.productType.equals(firstParams.productDetails.productType) && !details.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // optString returns an empty string for a missing key, so products without a
                // packageName compare equal to each other in the check below.
                String packageName = firstParams.productDetails.json.optString("packageName");
                for (ProductQuery params : (ArrayList<ProductQuery>) list) {
                    if (!firstParams.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs")
                            && !packageName.equals(params.productDetails.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                PendingOperation flowParams = new PendingOperation();
                // isActive is true when the first product's JSON has a non-empty packageName.
                // skuType, token, originalExternalTransactionId and isCached are cleared and
                // replacementMode is set to 0 just below, so isActive alone decides hasExtraParams
                // later.
                flowParams.isActive = hasProducts && !((ProductQuery) list.get(0)).productDetails.json.optString("packageName").isEmpty();
                flowParams.skuType = null;
                flowParams.token = null;
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                UpdateParams updateParams = new UpdateParams();
                updateParams.oldPurchaseToken = null;
                updateParams.replacementMode = 0;
                updateParams.originalExternalTransactionId = null;
                flowParams.listener = updateParams;
                flowParams.items = new ArrayList<>();
                flowParams.isCached = false;
                flowParams.result = zzai.zzj(list);
                BillingClient client = ((BillingManager) this.target).client;
                Activity activity = (BaseActivity) this.second;
                flow: {
                    // The flow runs only when a purchases receiver with a listener is set.
                    // Otherwise the CLIENT_NOT_SET_UP event is logged without delivering a result.
                    // Inside, each normal path either delivers a result or starts the buy activity
                    // and then leaves the labeled block.
                    if (client.purchasesReceiver != null && client.purchasesReceiver.listener != null) {
                        BillingResult result;
                        if (!client.isReady()) {
                            result = BillingResults.SERVICE_DISCONNECTED;
                            client.logEvent(BillingEvents.create(2, 2, result));
                            client.deliverResult(result);
                        } else {
                            // skuList copies flowParams.items, which was set to an empty list
                            // above. The bundle is therefore filled from productParams in the else
                            // branch further down, and the multi-item check cannot trigger.
                            ArrayList skuList = new ArrayList<>();
                            skuList.addAll(flowParams.items);
                            List productParams = flowParams.result;
                            SkuDetails skuDetails = (SkuDetails) zzan.zza(skuList, null);
                            ProductQuery productParam = (ProductQuery) zzan.zza(productParams, null);
                            String productType;
                            String productId;
                            if (skuDetails != null) {
                                productId = skuDetails.c();
                                productType = skuDetails.b.optString("type");
                            } else {
                                ProductDetails details = productParam.productDetails;
                                productId = details.productId;
                                productType = details.productType;
                            }
                            // The checks run in a fixed order, and the first unsupported feature
                            // found wins: subscriptions, then extra buy-intent params, then
                            // multi-item purchases, then ProductDetails support when productParams
                            // is non-empty. Each failure logs its own event code and delivers the
                            // matching BillingResult.
                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                client.logEvent(BillingEvents.create(9, 2, result));
                                client.deliverResult(result);
                            } else {
                                UpdateParams update = flowParams.listener;
                                int hasExtraParams;
                                // hasExtraParams is 1 when any optional field is set: an account
                                // or profile value, an external transaction id, a non-zero
                                // replacement mode, isActive or isCached.
                                if (flowParams.skuType == null && flowParams.token == null && (String) update.originalExternalTransactionId == null
                                        && update.replacementMode == 0 && !flowParams.isActive && !flowParams.isCached) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                if (hasExtraParams != 0 && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                    client.logEvent(BillingEvents.create(18, 2, result));
                                    client.deliverResult(result);
                                } else if (skuList.size() > 1 && !client.multiItemSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                    client.logEvent(BillingEvents.create(19, 2, result));
                                    client.deliverResult(result);
                                } else if (productParams.isEmpty() || client.productDetailsSupported) {
                                    BillingResult failureResult;
                                    int failureCode;
                                    failed: {
                                        Future future;
                                        int errorCode;
                                        // With extra params supported, a full request bundle is
                                        // built and sent through BuyIntentCallable. Otherwise
                                        // LegacyBuyIntentCallable is sent with only the product id
                                        // and type, and failures are tagged with error code 80
                                        // instead of 78.
                                        if (client.extraParamsSupported) {
                                            boolean pendingSupported = client.pendingPurchasesSupported;
                                            boolean pendingSubscriptionsSupported = client.pendingSubscriptionsSupported;
                                            FeatureFlag pendingParams = client.featureFlag;
                                            boolean oneTimeEnabled = pendingParams.defaultEnabled;
                                            boolean subscriptionsEnabled = pendingParams.enabled;
                                            boolean alternativeBilling = client.alternativeBillingEnabled;
                                            String libraryVersion = client.libraryVersion;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            int replacementMode = flowParams.listener.replacementMode;
                                            // Optional keys are added only when their value is
                                            // set, so an unset field is left out of the bundle
                                            // rather than sent as empty or zero.
                                            if (replacementMode != 0) {
                                                bundle.putInt("prorationMode", replacementMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.skuType)) {
                                                bundle.putString("accountId", flowParams.skuType);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.token)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.token);
                                            }
                                            if (flowParams.isCached) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty((String) flowParams.listener.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", (String) flowParams.listener.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty((String) flowParams.listener.originalExternalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId", (String) flowParams.listener.originalExternalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // Each pending-purchase flag needs both the client
                                            // capability and the matching feature-flag setting:
                                            // defaultEnabled for one-time products, and enabled
                                            // for subscriptions.
                                            if (pendingSupported && oneTimeEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (pendingSubscriptionsSupported && subscriptionsEnabled) {
                                                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuList.isEmpty()) {
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> offerIds = new ArrayList<>();
                                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                int hasOfferType = 0;
                                                boolean hasDocid = false;
                                                // The per-SKU lists get one entry for each SKU,
                                                // empty values included, so positions line up across
                                                // the lists. Each list is put in the bundle only if
                                                // at least one SKU had a non-empty value.
                                                // skuDetailsTokens is the exception: it collects
                                                // only the non-empty tokens. offer_id_token is read
                                                // when offerIdToken is empty.
                                                for (SkuDetails sku : (ArrayList<SkuDetails>) skuList) {
                                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                        detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                                    }
                                                    JSONObject skuJson = sku.b;
                                                    String offerIdToken = skuJson.optString("offerIdToken");
                                                    if (offerIdToken.isEmpty()) {
                                                        offerIdToken = skuJson.optString("offer_id_token");
                                                    }
                                                    String offerId = sku.b.optString("offer_id");
                                                    int offerType = sku.b.optInt("offer_type");
                                                    String docid = sku.b.optString("serializedDocid");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(Integer.valueOf(offerType));
                                                    hasOfferType |= offerType != 0 ? 1 : 0;
                                                    hasDocid |= !TextUtils.isEmpty(docid);
                                                    serializedDocids.add(docid);
                                                }
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (hasOfferIdToken) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferId) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferType != 0) {
                                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                if (hasDocid) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                // SKUs from index 1 on are listed as additionalSkus
                                                // and additionalSkuTypes. For example, three SKUs
                                                // give two-element lists.
                                                if (skuList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                    ArrayList<String> additionalTypes = new ArrayList<>(skuList.size() - 1);
                                                    for (int i = 1; i < skuList.size(); i++) {
                                                        additionalSkus.add(((SkuDetails) skuList.get(i)).c());
                                                        additionalTypes.add(((SkuDetails) skuList.get(i)).b.optString("type"));
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            } else {
                                                // Each ProductDetails parameter contributes its
                                                // productId field to the offer token list, and its
                                                // skuDetailsToken and serializedDocid when they are
                                                // non-empty. From index 1 on, it also adds its
                                                // product id and type to the additional lists. For
                                                // example, products A and B give additionalSkus [B]
                                                // and additionalSkuTypes [B's type].
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                ArrayList<String> additionalTypes = new ArrayList<>(productParams.size() - 1);
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                for (int i = 0; i < productParams.size(); i++) {
                                                    ProductQuery params = (ProductQuery) productParams.get(i);
                                                    ProductDetails details = params.productDetails;
                                                    if (!details.skuDetailsToken.isEmpty()) {
                                                        detailsTokens.add(details.skuDetailsToken);
                                                    }
                                                    offerTokens.add(params.productId);
                                                    if (!TextUtils.isEmpty(details.serializedDocid)) {
                                                        serializedDocids.add(details.serializedDocid);
                                                    }
                                                    if (i > 0) {
                                                        additionalSkus.add(((ProductQuery) productParams.get(i)).productDetails.productId);
                                                        additionalTypes.add(((ProductQuery) productParams.get(i)).productDetails.productType);
                                                    }
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (!serializedDocids.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            }
                                            // The ProductDetails branch always writes
                                            // SKU_OFFER_ID_TOKEN_LIST, so those purchases need
                                            // offerTokensSupported. Without it, the flow fails
                                            // with OFFER_TOKEN_NOT_SUPPORTED through the shared
                                            // failure path.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                failureResult = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                                failureCode = 21;
                                                break failed;
                                            }
                                            String skuPackageName;
                                            int hasPackageName;
                                            // The package name comes from the SKU JSON when
                                            // present, and otherwise from the first product
                                            // parameter's JSON. hasPackageName records whether
                                            // either one was found, and it feeds the API version
                                            // choice.
                                            if (skuDetails != null
                                                    && !TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
                                                skuPackageName = skuDetails.b.optString("packageName");
                                                bundle.putString("skuPackageName", skuPackageName);
                                                hasPackageName = 1;
                                            } else if (productParam == null
                                                    || TextUtils.isEmpty(productParam.productDetails.json.optString("packageName"))) {
                                                hasPackageName = 0;
                                            } else {
                                                skuPackageName = productParam.productDetails.json.optString("packageName");
                                                bundle.putString("skuPackageName", skuPackageName);
                                                hasPackageName = 1;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // When the launching activity's intent names a
                                            // PROXY_PACKAGE, the bundle carries that package and
                                            // its installed version name, or "package not found"
                                            // if the package manager does not know it. A null
                                            // intent is only logged.
                                            Intent activityIntent = activity.getIntent();
                                            if (activityIntent == null) {
                                                zzb.zzk("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The API version is the first match in this order: 17
                                            // for ProductDetails purchases, 15 when a package name
                                            // was found and package names are supported, 9 with
                                            // pending purchases, else 6. For example,
                                            // productDetailsSupported false, packageNameSupported
                                            // true and a package name present give 15.
                                            int apiVersion = client.productDetailsSupported && !productParams.isEmpty() ? 17 : client.packageNameSupported && hasPackageName != 0 ? 15 : client.pendingPurchasesSupported ? 9 : 6;
                                            future = client.submit(new BuyIntentCallable(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.handler);
                                            errorCode = 78;
                                        } else {
                                            future = client.submit(new LegacyBuyIntentCallable(client, productId, productType), 5000L, null, client.handler);
                                            errorCode = 80;
                                        }
                                        try {
                                            // A null future from submit() is reported as
                                            // SERVICE_DISCONNECTED with its own event code, and it
                                            // leaves the flow without going through the shared
                                            // failure path.
                                            if (future == null) {
                                                BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                                                client.logEvent(BillingEvents.create(25, 2, disconnected));
                                                client.deliverResult(disconnected);
                                                break flow;
                                            }
                                            // The wait for the response is bounded to 5000 ms. A
                                            // timeout or cancellation lands in the first catch
                                            // below.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = zzb.zzb(response, "BillingClient");
                                            String debugMessage = zzb.zzg(response, "BillingClient");
                                            // A non-zero response code ends the flow with a result
                                            // built from that code and the debug message. Its
                                            // event uses code 23 when a response bundle exists,
                                            // and the 78 or 80 chosen above when the bundle is
                                            // null.
                                            if (responseCode != 0) {
                                                zzb.zzk("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                BillingResult errorResult = BillingResults.of(responseCode, debugMessage);
                                                client.logEvent(BillingEvents.create(response != null ? 23 : errorCode, 2, errorResult));
                                                client.deliverResult(errorResult);
                                                break flow;
                                            }
                                            // On success, the buy intent from the response is
                                            // wrapped in an Intent for ProxyBillingActivity and
                                            // started from the caller's activity.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT",
                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            // Timeouts and cancellations map to SERVICE_TIMEOUT
                                            // with code 4. Any other exception, including one
                                            // thrown by startActivity, maps to
                                            // SERVICE_DISCONNECTED with code 5.
                                            zzb.zzl("BillingClient",
                                                    "Time out while launching billing flow. Try to reconnect", e);
                                            failureResult = BillingResults.SERVICE_TIMEOUT;
                                            failureCode = 4;
                                            break failed;
                                        } catch (Exception e) {
                                            zzb.zzl("BillingClient",
                                                    "Exception while launching billing flow. Try to reconnect", e);
                                            failureResult = BillingResults.SERVICE_DISCONNECTED;
                                            failureCode = 5;
                                            break failed;
                                        }
                                        // Only a successful launch reaches this break. It leaves
                                        // flow and skips the shared failure logging that break
                                        // failed leads to.
                                        break flow;
                                    }
                                    // Shared failure path for OFFER_TOKEN_NOT_SUPPORTED, timeouts
                                    // and other exceptions. It logs the event with the recorded
                                    // code and delivers the result.
                                    client.logEvent(BillingEvents.create(failureCode, 2, failureResult));
                                    client.deliverResult(failureResult);
                                } else {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    client.logEvent(BillingEvents.create(20, 2, result));
                                    client.deliverResult(result);
                                }
                            }
                        }
                    } else {
                        client.logEvent(BillingEvents.create(12, 2, BillingResults.CLIENT_NOT_SET_UP));
                    }
                }
                // Reached after every outcome of the flow block, including failures delivered
                // through deliverResult and the not-set-up case. This event therefore marks an
                // attempt, not a successful launch.
                AnalyticsLogger.log("", "", 0L, "event_app_launched_purchase_flow");
                return;
            }
            // Reached only when the product type was neither "inapp" nor "subs". The failure is
            // logged with this reason, and nothing is sent to the billing client.
            failureReason = "product detail param null";
        } else {
            failureReason = "product detail null";
        }
        AnalyticsLogger.log("", failureReason, 0L, "event_app_billing_launch_purchase_flow_failed");
    }

    /**
     * Kind 19 applies the same consent and fetch rules as kind 20, but the result goes into the
     * AtomicReference in first, whose monitor is held for the whole fetch. Waiters on that monitor
     * are notified on every exit. After the early return with no service, or a RemoteException,
     * the reference keeps its previous value; denied consent sets it to null.
     */
    private void fetchAppInstanceId() {
        AtomicReference reference = (AtomicReference) this.first;
        synchronized (reference) {
            ServiceClient client = (ServiceClient) this.target;
            try {
                if (client.prefs().consentSettings().allowsAnalyticsStorage()) {
                    MeasurementServiceApi service = client.service;
                    if (service == null) {
                        client.zzj().error.log("Failed to get app instance id");
                        return;
                    }
                    AdsInitializer.checkNotNull((AppMetadata) this.second);
                    reference.set(service.getAppInstanceId((AppMetadata) this.second));
                    String instanceId = (String) reference.get();
                    if (instanceId != null) {
                        client.identityStore().setAppInstanceId(instanceId);
                        client.prefs().appInstanceId.set(instanceId);
                    }
                    client.onServiceCallSucceeded();
                    return;
                }
                client.zzj().info.log("Analytics storage consent denied; will not get app instance id");
                client.identityStore().setAppInstanceId(null);
                client.prefs().appInstanceId.set(null);
                reference.set(null);
            } catch (RemoteException remoteException) {
                client.zzj().error.logWithArg("Failed to get app instance id", remoteException);
            } finally {
                // wakes the thread waiting for the id on every path
                reference.notify();
            }
        }
    }

    /**
     * Kind 28 waits for the latch in first, then opens the transport's socket, either directly or
     * through an HTTP proxy. It upgrades the socket to TLS when an SSL factory is set, connects
     * the sink in second and records address and security attributes. Connection failures are
     * reported to the transport instead of being thrown.
     */
    private void startTransport() {
        // An interrupt during the wait restores the thread's interrupt flag, and the connection
        // attempt goes ahead anyway.
        try {
            ((CountDownLatch) this.first).await();
        } catch (InterruptedException unused_ex) {
            Thread.currentThread().interrupt();
        }
        // The source starts as a buffered closed source, so the frame handler built in the finally
        // block has something to read even when the socket never opens. A successful connect
        // replaces it with the socket's stream.
        BufferedInput source = Streams.buffer(new ClosedSource());
        ClientTransport transport = (ClientTransport) this.target;
        SSLSession session;
        try {
            Socket socket;
            if (transport.proxiedAddress == null) {
                socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
            } else {
                // Only InetSocketAddress proxies are supported. Any other kind fails with an
                // UNAVAILABLE status naming its class, and the RpcStatusException catch reports it
                // through onError.
                if (!(transport.proxiedAddress.proxyAddress instanceof InetSocketAddress)) {
                    RpcStatus status = RpcStatus.UNAVAILABLE.withDescription("Unsupported SocketAddress implementation "
                            + String.valueOf(transport.proxiedAddress.proxyAddress.getClass()));
                    throw new RpcStatusException(status);
                }
                socket = ClientTransport.createHttpProxySocket(transport, transport.proxiedAddress.targetAddress,
                        (InetSocketAddress) transport.proxiedAddress.proxyAddress, transport.proxiedAddress.username,
                        transport.proxiedAddress.password);
            }
            if (transport.sslSocketFactory != null) {
                SSLSocketFactory factory = transport.sslSocketFactory;
                HostnameVerifier verifier = transport.hostnameVerifier;
                String authority = transport.authority;
                URI uri = AuthorityParser.toUri(authority);
                // The TLS host is the host part of the authority parsed as a URI, or the whole
                // authority string when the URI has no host. The port comes from
                // getOverridenPort(), and the connection spec is passed through.
                SSLSocket sslSocket = TlsUpgrader.upgrade(factory, verifier, socket,
                        uri.getHost() != null ? uri.getHost() : authority, transport.getOverridenPort(), transport.connectionSpec);
                socket = sslSocket;
                session = sslSocket.getSession();
            } else {
                session = null;
            }
            // Disables Nagle's algorithm on the socket, so small writes are sent without waiting
            // to be coalesced.
            socket.setTcpNoDelay(true);
            source = Streams.buffer(Streams.source(socket));
            ((AsyncSink) this.second).becomeConnected(Streams.sink(socket), socket);
            // The transport's attributes are rebuilt from the old ones, adding the remote and
            // local addresses and the SSL session, which is null for plaintext. The security level
            // is NONE without TLS and PRIVACY_AND_INTEGRITY with it.
            Attributes attributes = transport.attributes;
            AttributesBuilder builder = new AttributesBuilder(attributes);
            builder.set(SharedKeys.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
            builder.set(SharedKeys.LOCAL_ADDRESS, socket.getLocalSocketAddress());
            builder.set(SharedKeys.SSL_SESSION, session);
            builder.set(AdsInitializer.SECURITY_LEVEL, session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
            transport.attributes = builder.build();
        } catch (RpcStatusException statusException) {
            // Status errors are reported as INTERNAL_ERROR with the carried status, and any other
            // exception goes to onException. Both return without reaching the lock block below,
            // after the finally block has installed the frame handler.
            transport.onError(0, ErrorCode.INTERNAL_ERROR, statusException.status);
            return;
        } catch (Exception exception) {
            transport.onException(exception);
            return;
        } finally {
            // the frame handler is installed whether or not the connection succeeded
            transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
        }
        synchronized (transport.lock) {
            if (session != null) {
                new SecurityInfo(new TlsInfo(session));
            }
        }
    }

    /**
     * The default kind runs one outlier-detection pass over the detector in target, using the
     * config in first and the logger in second. It stamps the detection time, rotates each
     * tracker's call counters, runs whichever algorithms are configured, then lowers ejection
     * multipliers and unejects trackers whose ejection has expired.
     */
    private void runOutlierDetection() {
        OutlierDetector detector = (OutlierDetector) this.target;
        detector.detectionTimeNanos = ((Ticker) detector.ticker).read();
        // Rotation resets the inactive counter and swaps it in as the active one, so new calls
        // start from zero. The counter that collected the interval just ended becomes inactive,
        // and the failure-percentage check reads failureCount from it.
        for (EndpointTracker tracker : (Collection<EndpointTracker>) ((OutlierDetector) this.target).trackerMap.trackers.values()) {
            tracker.inactiveCounter.reset();
            CallCounter active = tracker.activeCounter;
            tracker.activeCounter = tracker.inactiveCounter;
            tracker.inactiveCounter = active;
        }
        OutlierConfig config = (OutlierConfig) this.first;
        ChannelLogger logger = (ChannelLogger) this.second;
        FixedListBuilder builder = new FixedListBuilder();
        // The success-rate algorithm (kind 1) is added before failure-percentage (kind 0), so it
        // runs first, and its ejections already count against the limit when the second runs. A
        // config with neither set ejects nothing, but the pass still rotates counters and
        // unejects.
        if (config.successRate != null) {
            builder.add(new OutlierAlgorithm(config, logger, 1));
        }
        if (config.failurePercentage != null) {
            builder.add(new OutlierAlgorithm(config, logger, 0));
        }
        builder.built = true;
        Object[] elements = builder.elements;
        FixedListIterator iterator = FixedList.asList(builder.size, elements).listIterator(0);
        while (iterator.hasNext()) {
            EjectionAlgorithm algorithm = (EjectionAlgorithm) iterator.next();
            OutlierDetector current = (OutlierDetector) this.target;
            TrackerMap trackerMap = current.trackerMap;
            long detectionTime = current.detectionTimeNanos;
            OutlierAlgorithm outlierAlgorithm = (OutlierAlgorithm) algorithm;
            int algorithmKind = outlierAlgorithm.kind;
            ChannelLogger algorithmLogger = outlierAlgorithm.logger;
            LogLevel level = LogLevel.DEBUG;
            OutlierConfig algorithmConfig = outlierAlgorithm.config;
            // Algorithm kind 0 is failure percentage. Kind 1, or any other value, takes the
            // success-rate branch.
            switch (algorithmKind) {
                case 0: {
                    ArrayList candidates = OutlierDetector.withMinimumVolume(trackerMap, (Integer) algorithmConfig.failurePercentage.requestVolume);
                    int size = candidates.size();
                    FailurePercentageConfig failureConfig = algorithmConfig.failurePercentage;
                    // Each algorithm acts only when at least minimumHosts trackers meet
                    // requestVolume, and never on an empty candidate list. In the success-rate
                    // branch, that second check also keeps the mean from dividing by zero.
                    if (size >= ((Integer) failureConfig.minimumHosts).intValue() && candidates.size() != 0) {
                        for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
                            // Ejection stops as soon as trackerMap.ejectedCount() reaches
                            // maxEjectionPercent, so trackers later in the candidate list can go
                            // unejected in a pass even when they are outliers.
                            if (trackerMap.ejectedCount() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                break;
                            }
                            if (tracker.callVolume() >= ((Integer) failureConfig.requestVolume).intValue()) {
                                // A tracker is an outlier when its failures divided by its call
                                // volume exceed threshold/100. For example, threshold 85 gives
                                // 0.85: 90 failures in 100 calls is 0.9 and is flagged, while 85
                                // failures is exactly 0.85 and is not.
                                double threshold = ((Integer) failureConfig.threshold).intValue() / 100.0;
                                if ((double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / tracker.callVolume() > threshold) {
                                    algorithmLogger.log(level, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}",
                                            tracker, (double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / tracker.callVolume());
                                    // Detection and ejection are separate. An outlier is ejected
                                    // only when a random draw in 0..99 falls below
                                    // enforcementPercentage, so 100 ejects every time, 0 never
                                    // does and 30 ejects about three times in ten.
                                    if (new Random().nextInt(100) < ((Integer) failureConfig.enforcementPercentage).intValue()) {
                                        tracker.eject(detectionTime);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                default: {
                    ArrayList candidates = OutlierDetector.withMinimumVolume(trackerMap, algorithmConfig.successRate.requestVolume);
                    int size = candidates.size();
                    SuccessRateConfig successConfig = algorithmConfig.successRate;
                    if (size >= successConfig.minimumHosts.intValue() && candidates.size() != 0) {
                        ArrayList<Double> rates = new ArrayList<>();
                        for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
                            rates.add(Double.valueOf(tracker.successRate()));
                        }
                        // The required rate is the mean success rate minus stdevFactor/1000
                        // population standard deviations. For example, rates 0.9, 0.8 and 1.0 give
                        // mean 0.9, variance 0.02/3 and stdev about 0.0816. stdevFactor 1900 then
                        // gives 0.9 - 1.9 * 0.0816, about 0.745, so none of the three falls below
                        // it.
                        double variance = 0.0;
                        double sum = 0.0;
                        for (Double rate : rates) {
                            sum = rate + sum;
                        }
                        double mean = sum / rates.size();
                        for (Double rate : rates) {
                            double deviation = rate - mean;
                            variance = deviation * deviation + variance;
                        }
                        double stdev = Math.sqrt(variance / rates.size());
                        double requiredRate = mean - successConfig.stdevFactor.intValue() / 1000.0F * stdev;
                        for (EndpointTracker tracker : (ArrayList<EndpointTracker>) candidates) {
                            if (trackerMap.ejectedCount() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                break;
                            }
                            // Only a rate strictly below the required rate counts as an outlier; a
                            // tracker exactly at it stays.
                            if (tracker.successRate() < requiredRate) {
                                algorithmLogger.log(level, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
                                        tracker, tracker.successRate(), mean, stdev, requiredRate);
                                // Same enforcement draw as in the failure-percentage branch.
                                if (new Random().nextInt(100) < successConfig.enforcementPercentage.intValue()) {
                                    tracker.eject(detectionTime);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        OutlierDetector current = (OutlierDetector) this.target;
        TrackerMap trackerMap = current.trackerMap;
        long detectionTime = current.detectionTimeNanos;
        // This final sweep covers every tracker, not only the candidates, and uses the detection
        // time stamped at the start of the pass.
        for (EndpointTracker tracker : (Collection<EndpointTracker>) trackerMap.trackers.values()) {
            if (!tracker.isEjected()) {
                // A tracker that is not ejected has its multiplier lowered by one per pass,
                // stopping at 0. This runs before the ejected check, so an ejected tracker keeps
                // its multiplier.
                int multiplier = tracker.ejectionMultiplier;
                tracker.ejectionMultiplier = multiplier == 0 ? 0 : multiplier - 1;
            }
            if (tracker.isEjected()) {
                // An ejected tracker is released once the detection time passes its ejection time
                // plus baseEjectionTime times the multiplier, capped at the larger of
                // baseEjectionTime and maxEjectionTime. For example, base 10, multiplier 3 and max
                // 100 give a wait of 30; multiplier 20 would give 200, capped to 100. Multiplier 0
                // releases the tracker on any pass after its ejection time.
                long maxEjection = Math.max(tracker.config.baseEjectionTime.longValue(), tracker.config.maxEjectionTime.longValue());
                long ejectedAt = tracker.ejectionTimeNanos;
                if (detectionTime > Math.min(tracker.config.baseEjectionTime.longValue() * tracker.ejectionMultiplier, maxEjection) + ejectedAt) {
                    tracker.uneject();
                }
            }
        }
    }
}
