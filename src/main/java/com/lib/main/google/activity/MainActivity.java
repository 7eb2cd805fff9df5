/*
 * Runs the main dashboard screen. It loads the saved user detail from CreditStore, wires up the
 * toolbar, side drawer and bottom navigation, and picks the first page from the enable_ui_v2 and
 * enable_ui_v3 flags. The premium views follow premium_available, the user's is_premium flag and
 * the UI flag, and they are refreshed after a successful 2001 result. The plan and daily-limit
 * tasks are built with this activity as an argument, and the callback overrides below update the
 * credit text and reset a stale daily limit. onStart rebinds the shared PlanPurchaseHelper to this
 * activity before checking in-app purchases.
 */
package com.lib.main.google.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.database.asyncTask.DailyLimitTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.DailyLimitDetail;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import billing.BillingManager;
import billing.PlanPurchaseHelper;

import app.ui.SplashActivity;
import app.ui.MainPlanLoader;
import app.ui.BottomNavListener;

import analytics.AnalyticsLogger;
import common.CreditStore;

import app.document.generator.AiGenerationFragment;
import app.document.generator.HistoryFragment;
import app.document.generator.HomeFragment;
import app.document.generator.SettingsFragment;

import dashboard.DashboardFragment;

import util.AppDataUtil;

import action.DelayedAction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends SplashActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Self-reference used as the Context for helpers, tasks and intents. onBackPressed sets it to
     * null just before finishing.
     */
    public MainActivity mainActivity;
    public CreditStore prefsHelper;
    public UserDetail userDetail;
    public PlanAsyncTask planTask2;
    /**
     * The plan and daily-limit callbacks create the inner tasks FetchDailyLimitFromDB and
     * UpdateDailyLimitForUsedInDB from this instance.
     */
    public DailyLimitTask dailyLimitTask2;
    /**
     * Set by the first back press. A second press while it is true finishes the activity.
     */
    public boolean exitPending = false;
    /**
     * Page shown on creation or from the side menu. It stays null when neither UI flag is on, and
     * onActivityResult forwards request 1001 only when it is non-null.
     */
    public AiGenerationFragment currentPage;

    public Toolbar toolbar;
    public ImageView crownImage;
    public AppCompatImageView settingsButton;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public LinearLayoutCompat buyHeaderLayout;
    public LinearLayoutCompat buyPremiumLayout;
    public AppCompatTextView headingText;
    public AppCompatImageView proUserBadge;
    public AppCompatTextView creditCountText;
    public BottomNavigationView bottomNavigation;
    /**
     * Created at field initialisation, before onCreate, and handed to PlanPurchaseHelper on every
     * onStart.
     */
    public final MainPlanLoader purchaseListener = new MainPlanLoader(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_shown");
        mainActivity = this;
        prefsHelper = new CreditStore(mainActivity);

        String userDetailJson = prefsHelper.getUserDetailJson();
        // updatePremiumViews treats a null detail the same as a non-premium user.
        userDetail =  AppDataUtil.fromJson(UserDetail.class,userDetailJson);

        planTask2 = new PlanAsyncTask(mainActivity, this);
        dailyLimitTask2 = new DailyLimitTask(mainActivity, this);
        toolbar = findViewById(R.id.toolbar);
        headingText = findViewById(R.id.txtHeading);
        buyHeaderLayout = findViewById(R.id.llBuyHeader);
        AppCompatImageView appLogoView = findViewById(R.id.imvAppLogo);
        proUserBadge = findViewById(R.id.imvProUser);
        crownImage = findViewById(R.id.imvCrown);
        settingsButton = findViewById(R.id.imvSetting);
        drawerLayout = findViewById(R.id.dlDashboard);
        navigationView = findViewById(R.id.nvDashboard);
        buyPremiumLayout = findViewById(R.id.llBuyPremium);
        creditCountText = findViewById(R.id.txtCount);
        bottomNavigation = findViewById(R.id.bnvMenus);
        crownImage.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        buyPremiumLayout.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        headingText.setText(getResources().getString(R.string.app_name) + "");

        // The toggle ties the toolbar's navigation icon to the drawer, and syncState sets the icon
        // to match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // enable_ui_v2 is checked first, so when both flags are true the v2 home page is used.
        // Example: with v2 on and an app name containing Legal Assistant, HomeFragment is shown
        // with the bottom bar visible, because the lowercase compare makes the match
        // case-insensitive.
        if (getResources().getBoolean(R.bool.enable_ui_v2)) {
            currentPage = new HomeFragment(userDetail,false);
            bottomNavigation.setVisibility(View.GONE);
            if(getResources().getString(R.string.app_name).toLowerCase().contains("book")||getResources().getString(R.string.app_name).toLowerCase().contains("legal assistant")){
                bottomNavigation.setVisibility(View.VISIBLE);
            }
        } else if (getResources().getBoolean(R.bool.enable_ui_v3)) {
            bottomNavigation.setVisibility(View.VISIBLE);
            currentPage = new DashboardFragment();
        }

        showFragment(currentPage);
        // The settings icon is hidden whenever v3 is on. Otherwise it is shown unless the app name
        // contains book or legal assistant, the same names that reveal the bottom bar under v2.
        if(!getResources().getBoolean(R.bool.enable_ui_v3)){
            settingsButton.setVisibility(View.VISIBLE);
            if(getResources().getString(R.string.app_name).toLowerCase().contains("book")||getResources().getString(R.string.app_name).toLowerCase().contains("legal assistant")){
                settingsButton.setVisibility(View.GONE);
            }
        }else {
            settingsButton.setVisibility(View.GONE);
        }

        // With no count yet, the free user count is granted once.
        if (prefsHelper.getUserCount() == 0) {
            // The free-user flag is what makes the grant one-time: once it is stored true, a count
            // that later falls back to zero is not topped up. The flag is committed before the
            // count is written.
            boolean isFreeUser = prefsHelper.preferences.getBoolean(prefsHelper.freeUserKey, false);
            if (!isFreeUser) {
                SharedPreferences.Editor editor = prefsHelper.editor;
                editor.putBoolean(prefsHelper.freeUserKey, true);
                editor.commit();
                editor.putInt(prefsHelper.userCountKey, subData.app_ai_legal_doc.free_user_count);
                editor.commit();
            }
        }
        updatePremiumViews();

        bottomNavigation.setOnItemSelectedListener(new BottomNavListener(this));
    }

    @Override
    public final void onPlanTaskCallback(long status, PlanDetail planDetail) {
        // The view is hidden on every callback, but its text is still updated below.
        creditCountText.setVisibility(View.GONE);
        if (planDetail == null) {
            creditCountText.setText("Plan Not buyed");
        } else {
            // When a plan is present, a lookup of its daily-limit record starts, keyed by the
            // plan's order_id.
            dailyLimitTask2.new FetchDailyLimitFromDB(planDetail.order_id).execute();
            // Example: total_credit 50 and available_credit 12 give two lines, Credit Count = 50
            // and Available Count = 12.
            creditCountText.setText("Credit Count = " + planDetail.total_credit
                    + "\n" + "Available Count = " + planDetail.available_credit);
        }

    }

    @Override
    public final void onDailyLimitTaskCallback(long status, DailyLimitDetail dailyLimitDetail) {
        // A null record leaves the daily limit untouched.
        if (dailyLimitDetail != null) {
            // Both dates are parsed with the same dd-MMM-yyyy pattern, so the time of day is
            // dropped and the comparison is by calendar day. getCurrentDate and updated_date must
            // use that pattern, and a parse failure is rethrown as a RuntimeException.
            String today = AppDataUtil.getCurrentDate();
            DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            Date date = null;
            try {
                date = formatter.parse(today);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            Date dueDate = null;
            String updated_date = dailyLimitDetail.updated_date;
            DateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
            try {
                dueDate = formatter2.parse(updated_date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // The check is strictly before today. A record last updated yesterday is reset to
            // pro_daily_count, marked unused and written back; one updated today is left as is.
            boolean day2 = dueDate.before(date);
            if (day2) {
                dailyLimitDetail.daily_count_limit = subData.app_ai_legal_doc.pro_daily_count;
                dailyLimitDetail.is_daily_limit_used = false;
                dailyLimitTask2.new UpdateDailyLimitForUsedInDB(dailyLimitDetail).execute();
            }
        }
    }

    /**
     * Back closes an open drawer first. Otherwise the first press sets exitPending and shows a
     * hint, and a press while it is set finishes the activity. DelayedAction is posted 2000 ms
     * after the first press.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {

            if (exitPending) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_back_button_pressed");
                mainActivity = null;
                finish();
                return;
            }

            exitPending = true;
            Snackbar.make(drawerLayout, "Press BACK again to exit", Snackbar.LENGTH_LONG).show();
            new Handler().postDelayed(new DelayedAction(this,22), 2000);
        }
    }


    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // For home and history with v2 off, only v3 acts: it selects the matching bottom-bar item,
        // which runs the bottom bar's listener as a tap would. With both flags off, only the event
        // is logged. With v2 on, a new HomeFragment is shown, with false as its second argument
        // for home and true for history.
        if (item.getItemId() == R.id.nav_home) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_home_pressed");
            if (!getResources().getBoolean(R.bool.enable_ui_v2)) {
                if(getResources().getBoolean(R.bool.enable_ui_v3)) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                    bottomNavigation.setSelectedItemId(R.id.nav_bottom_home);
                }
            } else {
                currentPage = new HomeFragment(userDetail,false);
                bottomNavigation.setVisibility(View.GONE);
                showFragment(currentPage);
            }
        } else if (item.getItemId() == R.id.nav_history) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_history_pressed");
            if (!getResources().getBoolean(R.bool.enable_ui_v2)) {
                if(getResources().getBoolean(R.bool.enable_ui_v3)) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                    bottomNavigation.setSelectedItemId(R.id.nav_bottom_history);
                }
            } else {
                currentPage = new HomeFragment(userDetail,true);
                bottomNavigation.setVisibility(View.GONE);
                showFragment(currentPage);
            }
        } else if (item.getItemId() == R.id.nav_buy_premium) {
            openPaywallOrPlans(mainActivity,"event_app_dashboard_side_menu_premium_pressed");
        } else if (item.getItemId() == R.id.nav_rate) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_rate_us_pressed");
            // The market scheme opens the store listing for this package. If no app can handle it,
            // the exception is caught and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.nav_privacy) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_privacy_policy_pressed");
                String url = getResources().getString(R.string.privacy_policy_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
        } else if (item.getItemId() == R.id.nav_feedbacks) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_feedback_pressed");
                AppDataUtil.sendFeedback(mainActivity);
        }else  if (item.getItemId() == R.id.nav_debug_activity) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_dashboard_side_menu_monetization_debug_pressed");
        }
        // Every item, including ids not matched above, closes the drawer and returns true, which
        // displays the item as selected.
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Sets the pro badge and both buy layouts from three inputs. If premium_available is false,
     * all three are hidden. A premium user sees only the badge. A non-premium or null user sees no
     * badge, and sees the buy layouts only when enable_ui_v3 is off.
     */
    public final void updatePremiumViews() {
        if (!getResources().getBoolean(R.bool.premium_available)) {
            proUserBadge.setVisibility(View.GONE);
            buyPremiumLayout.setVisibility(View.GONE);
            buyHeaderLayout.setVisibility(View.GONE);
        } else {
            if (userDetail != null) {
                if (userDetail.is_premium) {
                    proUserBadge.setVisibility(View.VISIBLE);
                    buyPremiumLayout.setVisibility(View.GONE);
                    buyHeaderLayout.setVisibility(View.GONE);
                } else {
                    proUserBadge.setVisibility(View.GONE);
                    if (!getResources().getBoolean(R.bool.enable_ui_v3)) {
                        buyPremiumLayout.setVisibility(View.VISIBLE);
                        buyHeaderLayout.setVisibility(View.VISIBLE);
                    } else {
                        buyPremiumLayout.setVisibility(View.GONE);
                        buyHeaderLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                proUserBadge.setVisibility(View.GONE);
                if (!getResources().getBoolean(R.bool.enable_ui_v3)) {
                    buyPremiumLayout.setVisibility(View.VISIBLE);
                    buyHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    buyPremiumLayout.setVisibility(View.GONE);
                    buyHeaderLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // PlanPurchaseHelper keeps one shared instance, created on the first start. Each start
        // points its activity, listener, CreditStore, user detail and plan task at this activity,
        // so the activity started most recently owns it.
        if (PlanPurchaseHelper.instance == null) {
            PlanPurchaseHelper.instance = new PlanPurchaseHelper();
        }
        PlanPurchaseHelper purchaseHelper = PlanPurchaseHelper.instance;
        purchaseHelper.activity = mainActivity;
        purchaseHelper.listener = purchaseListener;
        new ArrayList<>();
        CreditStore helperStore = purchaseHelper.creditStore = new CreditStore(purchaseHelper.activity);
        // The user detail is re-read from storage on every start rather than taken from this
        // activity's userDetail field.
        purchaseHelper.userDetail = AppDataUtil.fromJson(UserDetail.class, helperStore.getUserDetailJson());
        purchaseHelper.planTask = new PlanAsyncTask(purchaseHelper.activity, purchaseHelper);
        // Purchases are queried only when the billing manager reports ready; otherwise this start
        // makes no query.
        if (BillingManager.getInstance().isReady()) {
            BillingManager.getInstance().queryPurchases(purchaseHelper.activity, "inapp", null, purchaseHelper);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 goes to the fragment now in fmContainer when it is a HistoryFragment or
        // SettingsFragment. Any other fragment gets nothing, and super is not called. If
        // currentPage is null, a 1001 result falls through to the else branch instead.
        if (requestCode == 1001 && currentPage != null) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fmContainer);
            if (currentFragment instanceof HistoryFragment) {
                HistoryFragment fragment = (HistoryFragment) currentFragment;
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (currentFragment instanceof SettingsFragment) {
                SettingsFragment fragment = (SettingsFragment) currentFragment;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // The result code is logged as text for every result that reaches this branch, whether
            // or not it is RESULT_OK.
            AnalyticsLogger.logEvent(resultCode + "", "", 0, "event_app_dashboard_on_activity_result");
            if (resultCode == RESULT_OK) {
                if (requestCode == 100) {
                    // Request 100 with RESULT_OK restarts at WelcomeActivity. CLEAR_TOP removes
                    // any activities above an existing instance, and this one finishes.
                    Intent i = new Intent(mainActivity, WelcomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else if (requestCode == 2001) {
                    // Request 2001 with RESULT_OK re-reads the user detail, refreshes the premium
                    // views and shows a fresh home page, regardless of the UI flags.
                    userDetail =  AppDataUtil.fromJson(UserDetail.class,prefsHelper.getUserDetailJson());
                    updatePremiumViews();
                    showFragment(new HomeFragment(userDetail,false));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvSetting) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_home_setting_pressed");
            Intent mySettingsIntent = new Intent(mainActivity, MySettingsActivity.class);
            startActivity(mySettingsIntent);
        } else if (view.getId() == R.id.llBuyPremium || view.getId() == R.id.imvCrown) {
            openPaywallOrPlans(mainActivity,"event_app_home_buy_premium_fetching_plans");
        }
    }
}
