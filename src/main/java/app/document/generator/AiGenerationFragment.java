/*
 * Loads the saved user details and subscription from JSON strings in CreditStore when the fragment
 * is created. It then offers three ways to leave the current screen. showAiResponse logs the
 * prompt and hands it to the response screen. trackAndOpenPaywall logs an event, then opens a
 * paywall, opens a plan-fetch screen or shows a toast. launchAiGenerator opens the generator
 * screen with an optional topic and template.
 */
package app.document.generator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;

import callbacks.AdCallback;
import analytics.AnalyticsLogger;
import common.CreditStore;
import manager.AdManager;
import util.AppDataUtil;
import billing.BillingManager;
import text.InputText;

public class AiGenerationFragment extends Fragment implements AdCallback {
    /**
     * Built in onCreate from the host activity; it supplies the stored user and subscription JSON
     * read just below.
     */
    public CreditStore prefs;
    public UserDetail userDetail;
    public SubDataResp subscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new CreditStore(getActivity());
        new AdManager(getActivity());
        // Both objects are rebuilt from the JSON strings in CreditStore each time the fragment is
        // created, so they hold whatever was last saved there.
        userDetail = AppDataUtil.fromJson(UserDetail.class, prefs.getUserDetailJson());
        subscription = AppDataUtil.fromJson(SubDataResp.class, prefs.getSubDataJson());

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void openPremiumFlow(){
        // The event name is non-empty, so this route always clears the session before the premium
        // check in trackAndOpenPaywall.
        trackAndOpenPaywall( "event_app_create_ai_write_for_me_premium_redirection" );
    }

    /**
     * Logs the prompt text under the pressed event, then starts AIRespActivity with msg, type and
     * subject extras. The template id travels under the key "type", not "templateId".
     */
    public final void showAiResponse(int templateId, String msg, String topic) {
        AnalyticsLogger
                .logEvent(
                        InputText.concat("message :- ", msg),
                        "",
                        0L,
                        "event_app_create_ai_write_for_me_pressed"
                );
        Intent intent = new Intent(getActivity(), AIRespActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("type", templateId);
        intent.putExtra("subject", topic);
        startActivity(intent);
        // Finishing the host activity removes it from the back stack, so going back from the
        // response screen does not land on this form again.
        getActivity().finish();

    }

    /**
     * tracking event and redirections
     */
    public final void trackAndOpenPaywall(String event) {
        //clear session when an event is given
        if (event.length() > 0) AppDataUtil.clearSession(getActivity());
        //track event
        AnalyticsLogger
                .logEvent(
                        "",
                        "",
                        0L,
                        event
                );

        // When the premium_available resource is false, billing is not consulted at all and only
        // the toast is shown.
        if (getResources().getBoolean(R.bool.premium_available)) {
            //determine to use paywall or fetchplan based on any product available or not
            Intent paywallIntent = null;
            // The null test runs before size(), so a product list that was never filled falls back
            // to FetchPlansActivity instead of throwing. An empty list takes the same fallback.
            if (BillingManager.getInstance().productDetailsList != null && BillingManager.getInstance().productDetailsList.size() > 0)
                paywallIntent = new Intent(getActivity(), PaywallActivity.class);
            else
                paywallIntent = new Intent(getActivity(), FetchPlansActivity.class);

            // Both destinations receive openDashboard set to false.
            paywallIntent.putExtra("openDashboard", false);
            startActivity(paywallIntent);
        } else {
            Toast.makeText(getActivity(), "Your Free Count has Expired, Buy Premium in Next Available Version", Toast.LENGTH_SHORT).show();
        }
    }

    public final void launchAiGenerator(String title, String topic, int templateId) {
        //redirect to ai generation screen
        AnalyticsLogger
                .logEvent(
                        "",
                        "",
                        0L,
                        ""
                );
        Intent intent = new Intent(getActivity(), AIGenActivity.class);
        // An empty topic or a templateId of zero or less adds no extra. For example,
        // launchAiGenerator("T", "", 0) sends only the title. A non-empty topic is stored with its
        // newlines removed.
        if (topic.length() >  0) intent.putExtra("topic", topic.replace("\n", "")); //document category type or text
        if (templateId >  0) intent.putExtra("templateId", templateId); //pass template id if given
        intent.putExtra("title", title);

        startActivity(intent);
    }

    /**********************
     *
     * AD LISTENERS
     * BEGINS
     *
     *************************/
    @Override
    public final void onAdLoaded() {
    }
    @Override
    public final void onAdDisplayed() {
    }
    @Override
    public final void onAdDismissed() {
    }
    @Override
    public final void onAdError(AdError adError) {

    }
    @Override
    public final void onAdClicked() {
    }
    /**********************
     *
     * AD LISTENERS
     * ENDS
     *
     *************************/

}
