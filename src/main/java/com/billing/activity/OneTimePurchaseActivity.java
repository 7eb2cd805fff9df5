package com.billing.activity;

import base.BaseActivity;
import common.CreditStore;

import com.database.entity.UserDetail;

/**
 * The one-time plan screen whose purchase results TaskRunnable kind 10 reads. No screen of this
 * app starts it.
 */
public class OneTimePurchaseActivity extends BaseActivity {
    public UserDetail userDetail;
    public CreditStore prefs;
}
