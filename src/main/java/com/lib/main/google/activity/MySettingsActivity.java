/*
 * Shows the settings screen: a toolbar with an up arrow above a SettingsFragment placed in
 * fmContainerSetting, where both back and up are passed to showAd.
 */
package com.lib.main.google.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.legal.doc.gen.R;

import app.ui.SplashActivity;

import app.document.generator.SettingsFragment;

public class MySettingsActivity extends SplashActivity {
    public MySettingsActivity activity;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.setting) + "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        Fragment settingsFragment = new SettingsFragment();

        // The fragment transaction goes on the back stack. Back presses are routed through showAd
        // rather than the default handling.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fmContainerSetting, settingsFragment)
                .addToBackStack(settingsFragment.toString())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();


    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here, so this press does not pop the back-stacked
        // fragment itself.
        showAd(activity);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is handled as a back press.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every item returns true and is marked as handled, including ids other than home.
        return true;
    }


}
