package ui;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lib.main.google.activity.WelcomeActivity;

import app.ui.AdsConsentListener;
import consent.ConsentError;

/**
 * Answers the consent-information update of the splash: on success it shows the consent form when
 * one is required, on failure it goes on without it; both end in AdsConsentListener.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final WelcomeActivity welcomeActivity;

    public ConsentCallback(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(welcomeActivity, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(FormError e) {
                new AdsConsentListener(ConsentCallback.this).onConsentResult(e == null ? null : new ConsentError(e.getErrorCode(), e.getMessage()));
            }
        });
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError e) {
        Log.w(welcomeActivity.TAG, e.getErrorCode() + ": " + e.getMessage());
        new AdsConsentListener(this).onConsentResult(new ConsentError(e.getErrorCode(), e.getMessage()));
    }
}
