// Stands in for Google sign-in's account picker: returns RESULT_OK with a local account made from the device's id (extras uid, name, email).
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class AccountPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (uid == null || uid.isEmpty()) {
            uid = "local-device";
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("uid", uid)
                .putExtra("name", "Device " + uid)
                .putExtra("email", uid + "@device.local"));
        finish();
    }
}
