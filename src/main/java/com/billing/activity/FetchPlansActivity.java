/*
 * Shows the plan layout while BillingManager.loadProducts runs, with this activity as the done
 * callback. run then answers RESULT_OK to a caller that started it for a result, or opens
 * PaywallActivity and passes on the openDashboard extra (false when absent); it finishes in both
 * cases.
 */
package com.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingManager;

import com.app.legal.doc.gen.R;

/**
 * Loads the plans' product details into BillingManager. Started for a result it answers RESULT_OK;
 * otherwise it opens the paywall.
 */
public class FetchPlansActivity extends AppCompatActivity implements Runnable {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_plans);
        findViewById(R.id.llPlan).setVisibility(View.VISIBLE);
        BillingManager.getInstance().loadProducts(this, this);
    }

    @Override
    public final void run() {
        // A non-null calling activity means the screen was started for a result.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent(this, PaywallActivity.class);
            intent.putExtra("openDashboard", getIntent().getBooleanExtra("openDashboard", false));
            startActivity(intent);
        }
        finish();
    }
}
