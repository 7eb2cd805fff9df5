// Stand-in for the app-open ad screen: no ad shows, it returns RESULT_OK at once.
package com.ads.activity.admob;

import android.app.Activity;
import android.os.Bundle;

public class AppOpenAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
