/*
 * Reacts to the consent form's outcome on WelcomeActivity and, once ads may be requested, starts
 * the ad SDKs a single time. The first qualifying call drives the AdsSettingManager singleton
 * through a locked three-state start. In that start, a start already under way gets an
 * AdmobInitListener queued, and a finished one leads straight to the update fetch. That call then
 * loads ads and starts Audience Network. Later calls only show "Fetching updates..." and ask
 * UpdateFetcher for updates.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.database.entity.UserDetail;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BuildConfig;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgi;
import com.google.android.gms.internal.ads.zzbrb;
import com.lib.main.google.activity.WelcomeActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import adinit.AdmobInitListener;
import adinit.AdmobInitializer;
import adinit.UpdateFetcher;
import adrequest.RequestSettings;
import analytics.AnalyticsManager;
import app.elnobex.DebugLogger;
import consent.ConsentCallback;
import consent.ConsentError;
import executors.AdExecutors;
import fbads.FacebookAdManager;
import common.CreditStore;
import mobileads.AdsClient;
import mobileads.AdsSettingManager;
import mobileads.ConfigurationParcel;
import mobileads.InitListenerStub;
import mobileads.InitOnBackgroundTask;
import mobileads.InitOnExecutorTask;
import util.AppDataUtil;

public final class AdsConsentListener implements ConsentCallback {
    public final ui.ConsentCallback host;

    public AdsConsentListener(ui.ConsentCallback host) {
        this.host = host;
    }

    @Override
    public void onConsentResult(ConsentError formError) {
        // A form error is only logged with its code and message. The flow goes on, and the consent
        // information below decides whether ads may be requested.
        if (formError != null) {
            Log.w(this.host.welcomeActivity.TAG, String.format("%s: %s", formError.code, formError.message));
        }
        this.host.welcomeActivity.consentInformation.getPrivacyOptionsRequirementStatus();
        this.host.welcomeActivity.statusTextView.setText("Initializing Consent...");
        // When ads cannot be requested, the method ends here and leaves the status text as set
        // above.
        if (this.host.welcomeActivity.consentInformation.canRequestAds()) {
            WelcomeActivity welcome = this.host.welcomeActivity;
            // getAndSet(true) returns the earlier value and sets the flag in one step. So only the
            // first call that sees false runs the start-up block, and every later call takes the
            // else branch.
            if (!welcome.adsInitialized.getAndSet(true)) {
                AdmobInitializer adsInitSdk = AdmobInitializer.getInstance();
                WelcomeActivity activity = welcome.activity;
                ui.ConsentCallback consentCallback = welcome.consentSuccessListener;
                UserDetail userDetail = AppDataUtil.fromJson(UserDetail.class, new CreditStore(activity).getUserJson());
                AnalyticsManager.getInstance().logEvent("event_ad_sdk_initialize_start", null);
                // From Android 9 on, processes of one app may not share a WebView data directory.
                // So any process whose name differs from the package name gets its own suffix, and
                // this must happen before that process creates a WebView.
                if (Build.VERSION.SDK_INT >= 28) {
                    String processName;
                    if (Build.VERSION.SDK_INT >= 28) {
                        processName = Application.getProcessName();
                    } else {
                        try {
                            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
                            Method getProcessName = activityThread.getDeclaredMethod("currentProcessName");
                            processName = (String) getProcessName.invoke(null);
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException(e);
                        } catch (NoSuchMethodException e) {
                            throw new RuntimeException(e);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (!activity.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
                AdmobInitListener initListener = new AdmobInitListener(consentCallback);
                AdsSettingManager manager = AdsSettingManager.getInstance();
                boolean startInit = false;
                // While a start is in progress, the new listener is queued to be told later. When
                // the start has finished, nothing is queued and the update fetch begins at once.
                // Otherwise this call claims the start by setting initializing and queuing its
                // listener, and only this call runs the SDK start below.
                synchronized (manager.lock) {
                    if (manager.initializing) {
                        manager.listeners.add(initListener);
                    } else if (manager.initialized) {
                        manager.getInitializationStatus();
                        AnalyticsManager.getInstance().logEvent("event_ad_sdk_initialize_completed", null);
                        WelcomeActivity initWelcome = consentCallback.welcomeActivity;
                        initWelcome.statusTextView.setText("Fetching updates...");
                        UpdateFetcher updateFetcher = UpdateFetcher.getInstance();
                        updateFetcher.fetchUpdates(initWelcome.activity, initWelcome.updateListener);
                    } else {
                        manager.initializing = true;
                        manager.listeners.add(initListener);
                        startInit = true;
                    }
                }
                // the SDK start runs outside the listener lock
                if (startInit) {
                    if (activity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized (manager.settingsLock) {
                        try {
                            manager.ensureClient(activity);
                            manager.client.zzs(new InitListenerStub(manager));
                            manager.client.zzo(new zzbrb());
                            RequestSettings config = manager.requestConfiguration;
                            // A value of -1 marks a tag as unset, so the parcel is sent only when
                            // the child-directed or under-age tag has a value. A failure here is
                            // only logged.
                            if (config.childDirectedTag != -1 || config.underAgeTag != -1) {
                                try {
                                    manager.client.zzu(new ConfigurationParcel(config));
                                } catch (RemoteException e) {
                                    DebugLogger.logWarning("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e2) {
                            DebugLogger.logError("MobileAdsSettingManager initialization failed", e2);
                        }
                        zzbep.zza(activity);
                        // The start goes to the background executor or the secondary executor only
                        // when the matching flag and the zzlf flag are both true. In every other
                        // case it runs on this thread while settingsLock is held.
                        if (((Boolean) zzbgi.zza.zze()).booleanValue() && ((Boolean) AdsClient.instance.flags.zza(zzbep.zzlf)).booleanValue()) {
                            DebugLogger.logInfo("Initializing on bg thread");
                            AdExecutors.background.execute(new InitOnBackgroundTask(manager, activity, null));
                        } else if (((Boolean) zzbgi.zzb.zze()).booleanValue() && ((Boolean) AdsClient.instance.flags.zza(zzbep.zzlf)).booleanValue()) {
                            AdExecutors.secondary.execute(new InitOnExecutorTask(manager, activity, null));
                        } else {
                            DebugLogger.logInfo("Initializing on calling thread");
                            manager.initializeOnCallingThread(activity);
                        }
                    }
                }
                // These steps run on the first qualifying call whether this call started the SDK,
                // queued a listener or found the SDK already started.
                AdmobInitializer.loadAds();
                FacebookAdManager ads = FacebookAdManager.getInstance();
                ads.userDetail = AppDataUtil.fromJson(UserDetail.class, new CreditStore(activity).getUserJson());
                AnalyticsManager.getInstance().logEvent("event_ad_sdk_initialize_start", null);
                AudienceNetworkAds.initialize(activity);
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
                // BuildConfig here is the class imported from com.facebook.ads, so this flag comes
                // from that library's build configuration.
                if (BuildConfig.DEBUG) {
                    AdSettings.setTestMode(true);
                }
                AdSettings.addTestDevice("");
            } else {
                welcome.statusTextView.setText("Fetching updates...");
                UpdateFetcher updateFetcher = UpdateFetcher.getInstance();
                updateFetcher.fetchUpdates(welcome.activity, welcome.updateListener);
            }
        }
    }
}
