/*
 * Shows a single-page onboarding screen that lists the features from array_on_boarding_features in
 * a vertical RecyclerView, with a subtitle shown only when label_on_boarding_text_2 has
 * characters. Creating the screen also initialises AdsManager and, when premium_available is set,
 * stores premiumKey as true. The continue button logs an event and leaves the next screen to
 * routeByPremium.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import app.ui.SplashActivity;

import adapter.FeatureAdapter;

import analytics.AnalyticsLogger;
import common.CreditStore;

import model.FeatureItem;

import ads.AdsManager;

import java.util.ArrayList;

public class ONBActivity extends SplashActivity implements View.OnClickListener {
    public ONBActivity activity;
    public ArrayList<FeatureItem> featureItems;
    public CreditStore creditStore;
    public RecyclerView featuresRecycler;
    public FeatureAdapter featureAdapter;
    public AppCompatTextView subtitleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onb);
        activity = this;

        AnalyticsLogger.logEvent("", "", 0, "event_app_on_boarding_shown");
        AdsManager.getInstance().initialize(activity);
        creditStore = new CreditStore(activity);

        featureItems = new ArrayList<>();
        subtitleText = findViewById(R.id.txtOBSText2);
        LinearLayoutCompat featuresLayout = findViewById(R.id.llOBFeatures);
        featuresRecycler = findViewById(R.id.rvOBSItems);
        RelativeLayout continueButton = findViewById(R.id.rlContinue);
        continueButton.setOnClickListener(this);

        // premiumKey is written true on every creation while premium_available is on; nothing here
        // ever writes it false.
        if (getResources().getBoolean(R.bool.premium_available)) {
            SharedPreferences.Editor editor = creditStore.editor;
            editor.putBoolean(creditStore.premiumKey, true);
            editor.commit();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        featuresRecycler.setLayoutManager(layoutManager);
        if (getResources().getString(R.string.label_on_boarding_text_2).length() == 0) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
        }
        String[] featureItemsString = getResources().getStringArray(R.array.array_on_boarding_features);
        featureItems = new ArrayList<>();
        // Each string becomes one FeatureItem, kept in array order; three strings give three rows.
        for (int i = 0; i < featureItemsString.length; i++) {
            FeatureItem item = new FeatureItem();
            item.text = featureItemsString[i];
            featureItems.add(item);
        }

        // An empty feature array leaves the list without an adapter, so nothing is drawn.
        if (featureItems != null && featureItems.size() > 0) {
            if (featureAdapter == null) {
                featureAdapter = new FeatureAdapter(activity, featureItems);
                featuresRecycler.setAdapter(featureAdapter);
            } else {
                featureAdapter.notifyDataSetChanged();
                featuresRecycler.invalidate();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling.
        finish();
    }

    @Override
    public void onClick(View viewObject) {
        // Only the continue button is handled; clicks from any other view are ignored.
        if (viewObject.getId() == R.id.rlContinue) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_on_boarding__button_pressed");
            routeByPremium(activity);
        }
    }
}
