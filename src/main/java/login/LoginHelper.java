/*
 * Calls must come in order. signIn launches the picker, then the host passes its request code and
 * result data to handleResult, which ignores any code but RC_SIGN_IN. The account arrives as uid,
 * name and email extras. On success the Firebase current user and the logged-in flag are set
 * before the callback runs.
 */
package login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.beldaNo.model.UserData;
import com.google.firebase.auth.FirebaseAuth;

import common.CreditStore;
import com.google.firebase.auth.FirebaseUser;
import signin.AccountPickerActivity;

/**
 * Google sign-in: picks an account (request 1001), signs it into Firebase Auth and marks the app
 * signed in. A fragment callback starts the picker itself, so the result comes back to it.
 */
public class LoginHelper {
    public static final int RC_SIGN_IN = 1001;
    public final Activity activity;
    public final LoginCallback callback;

    public LoginHelper(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void signIn(Activity from) {
        Intent intent = new Intent(from, AccountPickerActivity.class);
        // Starting from the fragment routes the result to the fragment's onActivityResult rather
        // than the activity's.
        if (callback instanceof Fragment) {
            ((Fragment) callback).startActivityForResult(intent, RC_SIGN_IN);
        } else {
            from.startActivityForResult(intent, RC_SIGN_IN);
        }
    }

    public void handleResult(int requestCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // Null data and a missing uid are both reported as cancellation; name and email may still
        // be null on success.
        if (data == null || data.getStringExtra("uid") == null) {
            callback.onLoginFailure("Sign-in cancelled");
            return;
        }
        UserData userData = new UserData();
        userData.uid = data.getStringExtra("uid");
        userData.name = data.getStringExtra("name");
        userData.email = data.getStringExtra("email");
        // The Firebase user carries only the uid; name and email stay in userData.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser(userData.uid);
        CreditStore store = new CreditStore(activity);
        // The flag is written before onLoginSuccess, so the callback already sees the app as
        // signed in.
        store.editor.putBoolean(store.loggedInKey, true).commit();
        callback.onLoginSuccess(userData);
    }
}
