/*
 * Outcome of LoginHelper.handleResult: a failure message or the signed-in user's data.
 */
package login;

import com.beldaNo.model.UserData;

public interface LoginCallback {
    void onLoginFailure(String message);

    void onLoginSuccess(UserData userData);
}
