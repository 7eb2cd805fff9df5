/*
 * Shows a subscription paywall and starts purchases from it. onCreate builds the feature list from
 * a string array and turns the billing manager's cached product details into ProductData entries,
 * adding plan settings from stored remote config. It sorts those entries and shows them, with a
 * continue button whose text and plan-info line come from the default-selected plan. It then
 * queries one-time purchases; results return through onPurchaseQueryResult, and stored plan
 * records arrive through onPlanTaskCallback, which marks the matching product as purchased or
 * expired and redraws the list. The products list, selectedProduct, continueText and planInfo are
 * filled in onCreate and read later by the click and callback handlers.
 */
package com.billing.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import analytics.AnalyticsLogger;
import common.CreditStore;
import base.BaseActivity;
import ui.PlanComparator;
import billing.BillingManager;
import app.billing.plans.SubFeaturesAdapter;
import app.billing.plans.SubPlansAdapter;
import app.tasks.TaskRunnable;
import text.PriceTextBuilder;
import ui.ClickHandler;
import util.AppDataUtil;

import billing.PricingPhase;
import billing.t_2;
import billing.SubscriptionOfferDetails;
import billing.ProductDetails;

import com.app.legal.doc.gen.R;
import com.billing.model.ProductData;
import com.billing.model.SubFeatures;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.facebook.ads.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaywallActivity extends BaseActivity implements View.OnClickListener, UserAsyncTask.OnUserAsyncTaskCallback, PlanAsyncTask.OnPlanAsyncTaskCallback, AdCallback {
    public PaywallActivity activity;
    /**
     * Read from the launching intent's extras; when true, the close button opens the activity
     * whose class name is in a string resource before this screen finishes.
     */
    public boolean openDashboard = false;
    public CreditStore prefs;
    public ArrayList<ProductData> products;
    /**
     * Raw list holding SubFeatures items built in onCreate from the sub_features_list string
     * array.
     */
    public ArrayList features;
    public AppCompatImageView closeButton;
    public SubPlansAdapter plansAdapter;
    public SubFeaturesAdapter featuresAdapter;
    public RecyclerView featuresList;
    public RecyclerView subPlansList;
    public AppCompatTextView privacyPolicyText;
    public AppCompatTextView cancelAnytimeText;
    public AppCompatButton continueButton;
    public AppCompatTextView planInfoText;
    public AppCompatTextView feedbacksText;
    public UserDetail userDetail = null;
    /**
     * Scratch entry that is replaced on every pass of the product loop in onCreate; after the loop
     * it points at the last product handled.
     */
    public ProductData currentProduct;
    /**
     * The last product in billing order whose plan settings mark it as default-selected; stays
     * null when none is, and startPurchase then refuses to buy.
     */
    public ProductData selectedProduct;
    public PlanAsyncTask planTask;
    /**
     * Button label and plan-info text are computed in onCreate and pushed to the views only by
     * updateContinueButton.
     */
    public String continueText = "";
    public String planInfo = "";
    /**
     * Passed to the plans adapter so taps on plan rows are routed through it.
     */
    public final ClickHandler clickHandler = new ClickHandler(this, 16);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        activity = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("openDashboard"))
                openDashboard = extras.getBoolean("openDashboard");
            if (extras.containsKey("startAsResult"))
                extras.getBoolean("startAsResult");
        }
        products = new ArrayList<>();
        prefs = new CreditStore(activity);
        // Starting value parsed from stored JSON; onUserTaskCallback replaces it with whatever the
        // user task delivers.
        userDetail = (UserDetail) AppDataUtil.fromJson(UserDetail.class, prefs.getUserJson());
        new UserAsyncTask(activity, this);
        planTask = new PlanAsyncTask(activity, this);
        // Sets the first-run flag and writes it with commit, which saves synchronously before the
        // views are set up.
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean(prefs.firstRunKey, true);
        editor.commit();

        closeButton = findViewById(R.id.imvClose);
        featuresList = findViewById(R.id.rvFeatures);
        subPlansList = findViewById(R.id.rvSubPlans);
        privacyPolicyText = findViewById(R.id.txtPrivacyPolicy);
        cancelAnytimeText = findViewById(R.id.txtCancelAnytime);
        continueButton = findViewById(R.id.btnSubContinue);
        planInfoText = findViewById(R.id.txtPlanInfo);
        feedbacksText = findViewById(R.id.txtFeedbacks);

        closeButton.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        cancelAnytimeText.setOnClickListener(this);
        feedbacksText.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        AnalyticsLogger.logEvent("", "", 0, "event_app_sub_handling_features");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        featuresList.setLayoutManager(mLayoutManager);

        String[] subFeatures = getResources().getStringArray(R.array.sub_features_list);
        features = new ArrayList();
        // Feature ids are 1-based, so the third string gets id 3, and every feature starts
        // checked.
        for (int i = 0; i < subFeatures.length; i++) {
            SubFeatures feature = new SubFeatures();
            feature.id = i + 1;
            feature.title = subFeatures[i];
            feature.isChecked = true;
            features.add(feature);
        }

        // features is always newly built here and featuresAdapter is still null on a fresh create,
        // so this normally creates the adapter; an empty array only logs an event.
        if (features != null && features.size() > 0) {
            if (featuresAdapter == null) {
                featuresAdapter = new SubFeaturesAdapter(activity, features);
                featuresList.setAdapter(featuresAdapter);
            } else {
                featuresList.invalidate();
                featuresAdapter.notifyDataSetChanged();
            }
        } else {
            AnalyticsLogger.logEvent("", "", 0, "event_app_sub_features_list_empty");
        }

        continueText = getResources().getString(R.string.label_continue);
        AnalyticsLogger.logEvent("", "", 0, "event_app_sub_handling_products");
        // A null list means the billing manager holds no product details yet; a toast is shown,
        // and no plans, button text or purchase query follow.
        ArrayList<ProductDetails> productDetails = BillingManager.getInstance().productDetailsList;
        SubDataResp subData = (SubDataResp) AppDataUtil.fromJson(SubDataResp.class, prefs.getSubDataJson());
        ArrayList<PlanDetailsData> planDetails = AppDataUtil.getPlanDetails(activity, subData);

        if (productDetails == null) {
            Toast.makeText(activity, "Unable to fetch plans, please restart app", Toast.LENGTH_LONG).show();
        } else {
            //Iterating through product details list
            for (int i = 0; i < productDetails.size(); i++) {
                currentProduct = new ProductData();
                currentProduct.productId = productDetails.get(i).productId;
                currentProduct.productDetails = productDetails.get(i);
                currentProduct.type = productDetails.get(i).productType;
                currentProduct.name = productDetails.get(i).name;
                // One-time products take their price from getOneTimeOffer(). When it is null, the price fields
                // keep their defaults.
                if (productDetails.get(i).productType.equals("inapp")) {
                    if (productDetails.get(i).getOneTimeOffer() != null) {
                        currentProduct.formattedPrice = productDetails.get(i).getOneTimeOffer().formattedPrice;
                        currentProduct.priceAmountMicros = productDetails.get(i).getOneTimeOffer().priceAmountMicros;
                        currentProduct.priceCurrencyCode = productDetails.get(i).getOneTimeOffer().priceCurrencyCode;
                    }
                } else {
                    List offers = productDetails.get(i).subscriptionOffers;
                    SubscriptionOfferDetails subscriptionOfferDetails = null;
                    // Two offers are read as trial plus base offer, and the second is used; one
                    // offer means no trial. Any other count leaves the price fields unset.
                    if (offers.size() == 2) {
                        currentProduct.isFreeTrialAvailable = true;
                        subscriptionOfferDetails = (SubscriptionOfferDetails) offers.get(1);
                    } else if (offers.size() == 1) {
                        currentProduct.isFreeTrialAvailable = false;
                        subscriptionOfferDetails = (SubscriptionOfferDetails) offers.get(0);
                    }
                    // Products with neither one nor two offers get no price details
                    if (subscriptionOfferDetails != null) {
                        t_2 pricingPhases = subscriptionOfferDetails.pricingPhases;
                        if (pricingPhases != null) {
                            ArrayList phases = pricingPhases.a;
                            // Each phase overwrites the same fields, so with phases [A, B] the
                            // product ends up holding B's price, period, recurrence mode and cycle
                            // count.
                            for (int j = 0; j < phases.size(); j++) {
                                currentProduct.formattedPrice = ((PricingPhase) phases.get(j)).formattedPrice;
                                currentProduct.priceAmountMicros = ((PricingPhase) phases.get(j)).priceAmountMicros;
                                currentProduct.priceCurrencyCode = ((PricingPhase) phases.get(j)).priceCurrencyCode;
                                currentProduct.billingPeriod = ((PricingPhase) phases.get(j)).billingPeriod;
                                currentProduct.recurrenceMode = ((PricingPhase) phases.get(j)).recurrenceMode;
                                currentProduct.billingCycleCount = ((PricingPhase) phases.get(j)).billingCycleCount;
                            }
                        }
                    }
                }

                String labelText = "";
                // Labels are chosen by exact product id; an id not listed leaves labelText empty,
                // so the title and description carry no period word.
                if (currentProduct.productId.equals("lifetime_subscription")) {
                    labelText = getResources().getString(R.string.label_lifetime);
                } else if (currentProduct.productId.equals("annual_subscription")) {
                    labelText = getResources().getString(R.string.label_yearly);
                } else if (currentProduct.productId.equals("threemonths_subscription")) {
                    labelText = getResources().getString(R.string.label_quarterly);
                } else if (currentProduct.productId.equals("sixmonths_subscription")) {
                    labelText = getResources().getString(R.string.label_half_yearly);
                } else if (currentProduct.productId.equals("monthly_subscription")) {
                    labelText = getResources().getString(R.string.label_monthly);
                } else if (currentProduct.productId.equals("weekly_subscription")) {
                    labelText = getResources().getString(R.string.label_weekly);
                }
                currentProduct.title = PriceTextBuilder.appendSuffix(labelText, " Plan");
                // The description is built from the label, the formatted price and the lowercased
                // label, after a " - " separator.
                currentProduct.desc = PriceTextBuilder.newPrefixBuilder(labelText, " - ").append(currentProduct.formattedPrice).append("/").append(labelText.toLowerCase()).toString();

                if (currentProduct.isFreeTrialAvailable) {
                    // The same fixed trial text is used for any product that has two offers.
                    currentProduct.freeTrialText = getResources().getString(R.string.label_3_days_free_trial);
                }
                // Remote plan ids are compared with the lowercased product id; a later match
                // overwrites an earlier one, and no match leaves the plan fields at their
                // defaults.
                for (int n = 0; n < planDetails.size(); n++) {
                    if (currentProduct.productId.toLowerCase().equals(planDetails.get(n).plan_id)) {
                        currentProduct.creditCount = planDetails.get(n).plan_count;
                        currentProduct.ordering = planDetails.get(n).plan_order;
                        currentProduct.isPlanSelected = planDetails.get(n).is_default_selected;
                        currentProduct.isMostPopular = planDetails.get(n).is_most_popular;
                        currentProduct.isOfferAvailable = planDetails.get(n).is_offer_available;
                        currentProduct.offer_percentage = planDetails.get(n).offer_percentage;
                    }
                }
                // If several products are default-selected, each overwrites selectedProduct and
                // the button texts, so the last one in billing order wins.
                if (currentProduct.isPlanSelected) {
                    selectedProduct = currentProduct;
                    if (currentProduct.isFreeTrialAvailable) {
                        continueText = getResources().getString(R.string.label_3_days_free_trial_button);
                        buildPlanInfo(currentProduct);
                    } else {
                        continueText = getResources().getString(R.string.label_continue);
                        planInfo = "";
                    }
                }
                // Only products with ordering of 3 or less are listed, but selectedProduct was
                // already set above, so it can point at a product not shown.
                if (currentProduct.ordering <= 3)
                    products.add(currentProduct);
            }

            // Sorting happens before showPlans so the adapter receives the final order.
            Collections.sort(products, new PlanComparator(0));
            updateContinueButton();
            showPlans();

            // Starts the purchase sync with one-time purchases; results come back through
            // onPurchaseQueryResult.
            AnalyticsLogger.logEvent("inapp", "", 0, "event_app_sub_sync_buy_start");
            BillingManager.getInstance().queryPurchases(activity, "inapp", this, this);
        }

        // The feedback link is hidden unless the enable_feedback bool resource is true.
        if (!getResources().getBoolean(R.bool.enable_feedback)) {
            feedbacksText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsLogger.logEvent("", "", 0, "event_app_sub_shown");
    }

    /**
     * Only sets planInfo; the caller must call updateContinueButton to show it. For a weekly
     * product priced "$4.99" the text reads "charged $4.99 per 1/week". A null product leaves
     * planInfo unchanged, and an id not listed gives an empty suffix.
     */
    public final void buildPlanInfo(ProductData product) {
        if (product != null) {
            String periodSuffix = "";
            if (product.productId.equals("weekly_subscription")) {
                periodSuffix = "/week";
            } else if (product.productId.equals("annual_subscription")) {
                periodSuffix = "/year";
            } else if (product.productId.equals("lifetime_subscription")) {
                periodSuffix = "/lifetime";
            } else if (product.productId.equals("monthly_subscription")) {
                periodSuffix = "/month";
            } else if (product.productId.equals("sixmonths_subscription")) {
                periodSuffix = "/half-year";
            } else if (product.productId.equals("threemonths_subscription")) {
                periodSuffix = "/quarterly";
            }

            planInfo = "After the 3-day free trial period you'll be charged " + product.formattedPrice + " per 1" + periodSuffix + " unless you cancel before the trial expires. This subscription is Auto-Renewable";
        }
    }

    /**
     * The first call with a non-empty list creates and attaches the adapter, and later calls
     * refresh it. An empty list attaches no adapter, but the list is still made visible. A new
     * layout manager is set on every call.
     */
    public final void showPlans() {
        if (products != null && products.size() > 0) {
            if (plansAdapter == null) {
                plansAdapter = new SubPlansAdapter(activity, products, clickHandler);
                subPlansList.setAdapter(plansAdapter);
            } else {
                subPlansList.invalidate();
                plansAdapter.notifyDataSetChanged();
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        subPlansList.setLayoutManager(mLayoutManager);
        subPlansList.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the button and info line, even when planInfo is empty.
     */
    public final void updateContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setText("" + continueText);

        planInfoText.setVisibility(View.VISIBLE);
        planInfoText.setText("" + planInfo);
    }

    /**
     * Chooses the action by the clicked view's id, so each listener registered in onCreate must
     * have a branch here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvClose) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_sub_close_button_pressed");
            Intent dashIntent = null;
            if (openDashboard) {
                try {
                    // A class name in the resource that cannot be loaded ends in an unchecked
                    // exception rather than a quiet close.
                    dashIntent = new Intent(activity, Class.forName(getResources().getString(R.string.sub_close_redirection_class)));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }

            if (dashIntent != null) {
                // NEW_TASK with CLEAR_TOP opens the target activity and removes any activities
                // above an existing copy of it.
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(dashIntent);
            }

            // The paywall finishes in both cases, whether or not another screen was opened.
            activity.finish();
        } else if (view.getId() == R.id.btnSubContinue) {
            startPurchase();
        } else if (view.getId() == R.id.txtPrivacyPolicy) {
            // Runs only when the app name contains the checked text; otherwise the tap does
            // nothing.
            if (getResources().getString(R.string.app_name).contains("Blog")) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_sub_privacy_policy_pressed");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy_url)));
                // Restricts the intent to one browser package; if it is not installed,
                // ActivityNotFoundException is caught and only logged, so nothing opens.
                browserIntent.setPackage("com.android.chrome");
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.txtCancelAnytime) {
            if (getResources().getString(R.string.app_name).contains("Blog")) {
                try {
                    // Opens the store's subscription page with the selected product id and this
                    // app's package as query parameters.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + selectedProduct.productId + "&package=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.txtFeedbacks) {
            AppDataUtil.sendFeedback(activity);
        }
    }

    /**
     * Logs a failure event and shows a toast when there is no selection or no product details;
     * otherwise it posts the purchase task on the UI thread and returns before reaching the toast.
     */
    public final void startPurchase() {
        if (selectedProduct == null) {
            AnalyticsLogger.logEvent("", "null selected product data", 0, "event_app_sub_subscribe_button_pressed_failed");
        } else if (selectedProduct.productDetails == null) {
            AnalyticsLogger.logEvent("", "null selected product data product details", 0, "event_app_sub_subscribe_button_pressed_failed");
        } else {
            AnalyticsLogger.logEvent("" + selectedProduct.productDetails.productId.toLowerCase(), "", 0, "event_app_sub_subscribe_button_pressed");
            BillingManager billingManager = BillingManager.getInstance();
            runOnUiThread(new TaskRunnable(billingManager, selectedProduct.productDetails, this, 9));
            return;
        }
        Toast.makeText(activity, "Please check at least one plan to buy", Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the base class handle the result first, then posts a task with the purchases and type;
     * an exception thrown while posting is logged with its message.
     */
    @Override
    public final void onPurchaseQueryResult(String skuType, List purchases) {
        super.onPurchaseQueryResult(skuType, purchases);
        try {
            runOnUiThread(new TaskRunnable(this, purchases, skuType, 11));
        } catch (Exception exception) {
            AnalyticsLogger.logEvent("", exception.getMessage(), 0, "event_app_sub_sync_buy_failed");
        }
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onUserTaskCallback(long rows, UserDetail user) {
        userDetail = user;
    }

    @Override
    public final void onPlanTaskCallback(long rows, PlanDetail plan) {
        if (plan != null) {
            String productId = plan.product_id;
            String planType = plan.product_type;
            int availableCredit = plan.available_credit;
            boolean planFound = false;
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).productId.equals(productId)) {
                    planFound = true;
                    products.get(i).isPurchased = true;
                    products.get(i).creditCount = availableCredit;
                    if (availableCredit > 0) {
                        products.get(i).isPlanExpired = false;
                        AnalyticsLogger.logEvent(products.get(i).productId.toLowerCase(), "", 0, "event_app_sub_plan_activated");
                    } else {
                        products.get(i).isPlanExpired = true;
                        AnalyticsLogger.logEvent("", products.get(i).productId.toLowerCase(), 0, "event_app_sub_plan_expired");
                    }
                    break;
                } else {
                    products.get(i).isPurchased = false;
                }
            }
            if (planFound) {
                showPlans();
            } else {
                if (planType.equals("inapp")) {
                    AnalyticsLogger.logEvent("", "", 0, "event_app_sub_sync_buy_start");
                    BillingManager.getInstance().queryPurchases(activity, "subs", this, this);
                }
            }
        }
    }

    /**
     * The ad callbacks do nothing on this screen.
     */
    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdImpression() {

    }
}
