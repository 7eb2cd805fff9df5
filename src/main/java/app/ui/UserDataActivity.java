/*
 * Base activity that, on creation, loads CreditStore preferences, constructs an AdManager for
 * itself, and parses the stored user and subscription JSON. Only the subscription data is kept in
 * a field.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.UserDetail;

import common.CreditStore;
import manager.AdManager;
import util.AppDataUtil;

public class UserDataActivity extends AppCompatActivity {
    public CreditStore prefs;
    public SubDataResp subData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new CreditStore(this);
        new AdManager(this);
        UserDetail userDetail =  AppDataUtil.fromJson(
                UserDetail.class, prefs.getUserJson());

        subData = AppDataUtil.fromJson(SubDataResp.class, prefs.getSubDataJson());

    }
}
