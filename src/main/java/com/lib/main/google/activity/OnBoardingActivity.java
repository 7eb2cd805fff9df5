/*
 * Shows a paged onboarding screen: a ViewPager2 fed by OnBoardingPagerAdapter with a slide
 * transform, three dot images and a bottom label. The page-change listener and a DelayedAction
 * posted on the handler both receive this activity, so they can reach its public dot, currentPage,
 * handler and isAutoScrolling fields. Like ONBActivity, it stores premiumKey as true when
 * premium_available is on, and the continue button goes through routeByPremium.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.legal.doc.gen.R;

import action.DelayedAction;

import app.ui.SplashActivity;

import adapter.OnBoardingPagerAdapter;

import analytics.AnalyticsLogger;
import common.CreditStore;

import ads.AdsManager;

import transformer.SlidePageTransformer;

import pager.PageChangeListener;

public class OnBoardingActivity extends SplashActivity implements View.OnClickListener {
    public OnBoardingActivity activity;
    public ViewPager2 viewPager;
    public OnBoardingPagerAdapter pagerAdapter;
    public AppCompatImageView pageDot1;
    public AppCompatImageView pageDot2;
    public AppCompatImageView pageDot3;
    public AppCompatTextView bottomText;
    /**
     * Starts at -1, which is not a valid pager index.
     */
    public int currentPage = -1;
    public Handler handler;
    public boolean isAutoScrolling = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        activity = this;
        AnalyticsLogger.logEvent("", "", 0, "event_app_on_boarding_shown");
        AdsManager.getInstance().initialize(activity);
        viewPager = findViewById(R.id.viewPager);
        pageDot1 = findViewById(R.id.imv1);
        pageDot2 = findViewById(R.id.imv2);
        pageDot3 = findViewById(R.id.imv3);
        bottomText = findViewById(R.id.txtONBBottomText);

        RelativeLayout rlContinue = findViewById(R.id.rlContinue);
        rlContinue.setOnClickListener(this);
        CreditStore preferenceHelper = new CreditStore(activity);
        // premiumKey is written true on every creation while premium_available is on.
        if (getResources().getBoolean(R.bool.premium_available)) {
            SharedPreferences.Editor editor = preferenceHelper.editor;
            editor.putBoolean(preferenceHelper.premiumKey, true);
            editor.commit();
        }

        bottomText.setText(getResources().getString(R.string.label_lets_start));
        pagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(new SlidePageTransformer());
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 2));
        handler = new Handler();
        // post with no delay queues the action on the main thread's looper, so it runs after
        // onCreate returns.
        handler.post(new DelayedAction(this,23));

    }

    @Override
    public final void onBackPressed() {
        // Back finishes the activity directly, without calling the default handling.
        finish();
    }
    @Override
    public void onClick(View viewObject) {
        if (viewObject.getId() == R.id.rlContinue) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_on_boarding__button_pressed");
            routeByPremium(activity);
        }
    }
}
