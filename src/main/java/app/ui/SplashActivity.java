/*
 * Base activity for the launch flow: it loads preferences and subscription data, and creates the
 * database tasks and the Firebase helper. Its routing helpers pick the next screen from the
 * onboarded flag, the stored user's premium flag, resource switches and whether billing products
 * are loaded. Routing is a chain of activities started for a result, and each request code decides
 * in onActivityResult what comes next, so checkUserAndRoute, routeByPremium and onActivityResult
 * must agree on those codes. It also offers sharing, clipboard, error toast and fragment helpers,
 * and leaves its ad and database callbacks empty.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.asyncTask.ChatHistoryAsyncTask;
import com.database.asyncTask.DailyLimitTask;
import com.database.asyncTask.HistoryAsyncTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.DailyLimitDetail;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;
import com.beldaNo.FirebaseDBHelper;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.ONBActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import adloader.AdLoader;
import billing.BillingManager;
import errors.ErrorResponse;
import fbads.AdCallback;
import fbads.FacebookAdManager;
import analytics.AnalyticsLogger;
import common.CreditStore;
import manager.AdManager;
import retrofit2.Response;
import util.AppDataUtil;

public class SplashActivity extends AppCompatActivity
        implements AdCallback, UserAsyncTask.OnUserAsyncTaskCallback,
        PlanAsyncTask.OnPlanAsyncTaskCallback,
        HistoryAsyncTask.OnHistoryAsyncTaskCallback,
        ChatHistoryAsyncTask.OnChatHistoryCallback,
        DailyLimitTask.OnDailyLimitAsyncTaskCallback
{

    public UserAsyncTask userTask;
    public PlanAsyncTask planTask;
    public HistoryAsyncTask historyTask;
    public DailyLimitTask dailyLimitTask;
    public long lastSyncTime;
    /**
     * This is reparsed from the stored user JSON on each routing call. When it is null,
     * routeByPremium starts nothing, and checkUserAndRoute only routes a user who has not been
     * onboarded.
     */
    public UserDetail user;
    public FirebaseDBHelper firebaseDB;

    /**
     * This is replaced with a new CreditStore, built on the passed context, each time
     * checkUserAndRoute or routeByPremium runs.
     */
    public CreditStore prefs;

    public String bundledConfigJson = "";
    public String remoteConfigJson = "";
    
    public Handler handler;

    public SubDataResp subData;

    public int requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new CreditStore(this);
        subData = AppDataUtil.fromJson(
                SubDataResp.class, prefs.getSubDataJson());

        // new Handler() binds to the looper of the thread running onCreate, which is the main
        // thread here.
        handler = new Handler();

        new AdManager(this);

        // Each task is given this activity for both constructor arguments. The activity implements
        // every task's callback interface, and all of those callbacks are empty here.
        userTask = new UserAsyncTask(this, this);
        planTask = new PlanAsyncTask(this, this);
        dailyLimitTask = new DailyLimitTask(this, this);
        historyTask = new HistoryAsyncTask(this, this);
        new ChatHistoryAsyncTask(this, this);
        firebaseDB = FirebaseDBHelper.getInstance();

    }

    public void showFragment(Fragment fragment){
        // A null fragment is ignored. Otherwise the fragment replaces the content of fmContainer,
        // and its back stack entry is named by the fragment's toString.
        if(fragment!=null){
            getSupportFragmentManager().beginTransaction().replace(R.id.fmContainer, fragment).addToBackStack(fragment.toString()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        }
    }


    public final void checkUserAndRoute(WelcomeActivity requireActivity) {
        prefs =  new CreditStore(requireActivity);
        user = AppDataUtil.fromJson(
                UserDetail.class, prefs.getUserJson());

        // An onboarded user goes to FetchPlansActivity with 1004 when premium and 1002 when not,
        // and an onboarded state with no stored user starts nothing. A user who has not been
        // onboarded goes to FetchPlansActivity with 1001 when ads are enabled, and straight to
        // onboarding otherwise.
        if(prefs.preferences.getBoolean(prefs.onboardedKey, false)){
            if(user != null){
                AnalyticsLogger.logEvent("","", 0L, "event_app_fetching_plans");
                if(user.is_premium) {
                    openFetchPlans(requireActivity, 1004);
                }else{
                    openFetchPlans(requireActivity, 1002);
                }
            }
        }else{
            if(getResources().getBoolean(R.bool.enable_ads)){
                openFetchPlans(requireActivity, 1001);
            }else{
                openOnboarding();
            }
        }
    }

    public final void showAd(SplashActivity context) {
        // When Facebook ads are enabled, any exception while showing one leads to loading a fresh
        // Facebook ad with this activity as its AdCallback, so nothing is shown at that moment.
        // Otherwise AdLoader.showAd is used.
        if(getResources().getBoolean(R.bool.enable_fb_ads)){
            try{
                AdLoader.showFacebookAd(context);
            }catch (Exception e){
                FacebookAdManager.getInstance().loadAd(context, this);
                e.printStackTrace();
            }

        }
        else{
            AdLoader.showAd(context, null, false);
        }
    }

    public final void routeByPremium(SplashActivity requireActivity){

        AnalyticsLogger.logEvent("", "", 0L, "event_app_redirecting_onboarding");

        prefs =  new CreditStore(requireActivity);
        user = AppDataUtil.fromJson(
                UserDetail.class, prefs.getUserJson());

        // Without a stored user nothing happens. A premium user goes to the dashboard. A free user
        // goes to the paywall when billing products are already loaded, to FetchPlansActivity with
        // 1005 when they are not, and to the dashboard when premium is not offered.
        if(user != null){
            if(user.is_premium) {
                openDashboard("Is User Premium :- true");
            }else{

                if(getResources().getBoolean(R.bool.premium_available)){
                    AnalyticsLogger.logEvent("","", 0L, "event_app_fetching_plans");
                    if(BillingManager.getInstance().productDetailsList != null && BillingManager.getInstance().productDetailsList.size() > 0)
                        openPaywall(true);
                    else
                        this.startActivityForResult(new Intent(requireActivity, FetchPlansActivity.class), 1005);

                }else{
                    openDashboard("");
                }
            }
        }
    }

    public final void openPaywallOrPlans(MainActivity activity, String eventName){
        AnalyticsLogger.logEvent("","", 0L, eventName);
        // When premium is not offered, only the event is logged. Unlike openPaywall, this starts
        // the screen with no result code or extras and does not finish this activity.
        if(getResources().getBoolean(R.bool.premium_available)){
            Intent nextIntent;
            if(BillingManager.getInstance().productDetailsList != null && BillingManager.getInstance().productDetailsList.size() > 0)
                nextIntent = new Intent(activity, PaywallActivity.class);
            else
                nextIntent = new Intent(activity, FetchPlansActivity.class);

            this.startActivity(nextIntent);
        }
    }

    public final void openDashboard(String message) {
        AnalyticsLogger.logEvent(message, "", 0L, "event_app_redirecting_dashboard");
        Intent nextIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with NEW_TASK clears any activities above an existing MainActivity,
        // and finish removes the splash from the back stack.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(nextIntent);
        finish();
    }

    public final void openFetchPlans(WelcomeActivity activity, int requestCode) {
        AnalyticsLogger.logEvent("","", 0L, "event_app_fetching_plans");
        Intent nextIntent = new Intent(activity, FetchPlansActivity.class);
        // The result returns to this activity's onActivityResult with requestCode, even though the
        // intent is built on the passed activity, and that code picks the next step.
        this.startActivityForResult(nextIntent, requestCode);
    }
    public final void openPaywall(boolean openMain) {
        Intent nextIntent = new Intent(this, PaywallActivity.class);
        // The flag travels as the openDashboard extra for PaywallActivity to read, and this
        // activity then finishes.
        nextIntent.putExtra("openDashboard", openMain);
        startActivity(nextIntent);
        this.finish();
    }

    public final void openOnboarding() {

        AnalyticsLogger.logEvent("","", 0L, "event_app_redirecting_onboarding");

        Intent nextIntent;

        if(getResources().getBoolean(R.bool.enable_ui_v3)){
            nextIntent = new Intent(this, OnBoardingActivity.class);
        }else{
            nextIntent = new Intent(this, ONBActivity.class);
        }

        startActivity(nextIntent);
        finish();
    }

    public final void shareResult(String text) {
        AnalyticsLogger.logEvent("","", 0L, "event_app_ai_result_share_pressed");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
    }

    public final void handleErrorResponse(Response response) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Lines of the error body are joined with no separator. If reading fails part way, the
            // text read so far is still parsed.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ErrorResponse error = AppDataUtil.fromJson(ErrorResponse.class, stringBuilder.toString());
            // the parsed error is never acted on; every path ends in the toast below
            throw new NullPointerException();
        } catch (Exception exception) {
            Toast.makeText(this, "Error, Please try again", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdError(AdError error) {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdLoaded() {

    }

    public final void copyToClipboard(String text){
        AnalyticsLogger.logEvent("","", 0L, "event_app_ai_result_copy_pressed");
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied successfully, paste any where you want.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AnalyticsLogger.logEvent("","", 0L, "event_app_on_result_start");
        // Request codes form a chain. 1001, a first run with ads, shows the app open ad under 1007
        // and then onboarding. 1002, an onboarded free user, shows the app open ad under 1003 and
        // then the paywall with openDashboard true. 1004 goes to the dashboard, 1005 opens the
        // paywall with openDashboard true, and 1006 opens it with openDashboard false. A result
        // other than RESULT_OK, or an unlisted code, goes to super and the chain stops.
        if(resultCode == Activity.RESULT_OK){
            AnalyticsLogger.logEvent("","", 0L, "event_app_on_result_success");
            if(requestCode == 1001){
                this.startActivityForResult(new Intent(this, AppOpenAdActivity.class), 1007);
                return;
            }
            else if(requestCode == 1002){
                this.startActivityForResult(new Intent(this, AppOpenAdActivity.class), 1003);
                return;
            }
            else if(requestCode == 1003){
                openPaywall(true);
                return;
            }
            else if(requestCode == 1004) {
                openDashboard("");
                return;
            }
            else if(requestCode == 1005) {
                openPaywall(true);
                return;
            }
            else if(requestCode == 1006) {
                openPaywall(false);
                return;
            }
            else if(requestCode == 1007) {
                openOnboarding();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onHistoryTaskCallback(long i, List<HistoryDetails> list) {

    }

    @Override
    public void onUserTaskCallback(long i, UserDetail userDetail) {

    }

    @Override
    public final void onChatHistoryCallback(long i, List list) {

    }

    @Override
    public void onPlanTaskCallback(long i, PlanDetail planDetail) {

    }

    @Override
    public void onDailyLimitTaskCallback(long i, DailyLimitDetail dailyLimitDetail) {

    }
}
