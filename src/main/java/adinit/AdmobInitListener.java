package adinit;

import com.lib.main.google.activity.WelcomeActivity;

import analytics.AnalyticsManager;
import mobileads.InitCompleteListener;
import ui.ConsentCallback;

/**
 * Told when the mobile-ads start has finished; then the splash looks for an app update and routes.
 */
public final class AdmobInitListener implements InitCompleteListener {
    public final ConsentCallback host;

    public AdmobInitListener(ConsentCallback host) {
        this.host = host;
    }

    @Override
    public final void onInitializationComplete(Object status) {
        AnalyticsManager.getInstance().logEvent("event_ad_sdk_initialize_completed", null);
        WelcomeActivity welcome = host.welcomeActivity;
        welcome.statusTextView.setText("Fetching updates...");
        UpdateFetcher.getInstance().fetchUpdates(welcome.activity, welcome.updateListener);
    }
}
