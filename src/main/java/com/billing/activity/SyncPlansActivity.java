/*
 * Checks stored purchases and raises a bought plan's credit when remote plan settings now grant
 * more. On create it hides the plan layout and queries one-time purchases, or finishes at once if
 * billing is not ready. An empty one-time result leads to a subscription query, and an empty
 * subscription result finishes. A non-empty result fetches remote config, which PlanSyncListener
 * handles. onPlanTaskCallback upgrades at most one plan per screen, saves it, and every exit path
 * returns RESULT_OK.
 */
package com.billing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import common.CreditStore;
import base.PlanSyncListener;
import billing.BillingManager;
import billing.PurchaseQueryListener;
import util.AppDataUtil;

import com.app.legal.doc.gen.R;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.asyncTask.PlanAsyncTask;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncPlansActivity extends AppCompatActivity implements PurchaseQueryListener, PlanAsyncTask.OnPlanAsyncTaskCallback {
    public SyncPlansActivity activity;
    public CreditStore prefs;
    public UserDetail userDetail;
    public PlanAsyncTask planTask;
    public String message = "";
    /**
     * Set before the updated plan is saved, so any later plan callback goes straight to the
     * finishing branch.
     */
    public boolean planUpdated = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_plans);
        activity = this;
        new ArrayList();
        prefs = new CreditStore(activity);
        userDetail = (UserDetail) AppDataUtil.fromJson(UserDetail.class, prefs.getUserJson());
        planTask = new PlanAsyncTask(activity, this);

        // The plan layout is hidden for the whole life of this screen.
        LinearLayoutCompat llPlanSub = findViewById(R.id.llPlan);
        llPlanSub.setVisibility(View.GONE);

        if (BillingManager.getInstance().isReady()) {
            BillingManager.getInstance().queryPurchases(activity, "inapp", null, this);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onPurchaseQueryResult(String skuType, List purchases) {
        if (purchases.size() == 0) {
            if (skuType.equals("inapp"))
                BillingManager.getInstance().queryPurchases(activity, "subs", null, this);
            else {
                Intent data = new Intent();
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // A zero minimum fetch interval lets the fetch below go to the server instead of being
            // limited to a cached result.
            mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
            HashMap defaults = new HashMap<>();
            // The default for the common config key is the locally stored string under the same
            // key, so a failed fetch falls back to the last saved value.
            defaults.put(getResources().getString(R.string.rc_cmn_key), AppDataUtil.readString(activity, getResources().getString(R.string.rc_cmn_key)));
            mFirebaseRemoteConfig.setDefaults(defaults);
            mFirebaseRemoteConfig.fetch()
                    .addOnCompleteListener(activity, new PlanSyncListener(this, mFirebaseRemoteConfig));
        }
    }

    @Override
    public final void onPlanTaskCallback(long rows, PlanDetail plan) {
        if (!planUpdated) {
            if (plan != null) {
                SubDataResp subData = (SubDataResp) AppDataUtil.fromJson(SubDataResp.class, prefs.getSubDataJson());
                ArrayList<PlanDetailsData> planDetails = AppDataUtil.getPlanDetails(activity, subData);
                boolean planFound = false;
                for (int i = 0; i < planDetails.size(); i++) {
                    if (planDetails.get(i).plan_id.equals(plan.product_id)) {
                        // Only a plan whose remote count exceeds the stored total is upgraded.
                        // Example: count 100, total 50, available 10 gives available 60 and total
                        // 100, keeping credits already used.
                        if (planDetails.get(i).plan_count > plan.total_credit) {//upgradation
                            planFound = true;
                            plan.is_plan_expired = false;
                            plan.available_credit = (plan.available_credit + (planDetails.get(i).plan_count - plan.total_credit));
                            plan.total_credit = (planDetails.get(i).plan_count);
                            planUpdated = true;
                            // UpdatePlanInDB is an inner class of PlanAsyncTask, so it is created
                            // through this planTask instance and saves the changed plan.
                            planTask.new UpdatePlanInDB(plan).execute();
                            break;
                        }
                    }
                }
                // No plan found, or no upgrade needed, finishes with RESULT_OK and an empty
                // intent.
                if (!planFound) {
                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
