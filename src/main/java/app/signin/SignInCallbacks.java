/*
 * Extends ApiClient with callbacks for a SignInResult or for an error that carries no details.
 */
package app.signin;

import app.api.ApiClient;

import app.signin.result.SignInResult;

public interface SignInCallbacks extends ApiClient {

    void onResult(SignInResult result);

    void onError();
}
