/*
 * Static holder for sign-in API descriptors, built once when the class loads. Two ApiSpec objects
 * are created, "SignIn.API" with a ClientBuilder of 8 and "SignIn.INTERNAL_API" with a
 * ClientBuilder of 9, each with its own new ApiClientKey. Only the first spec and its builder are
 * kept in public fields.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import app.api.ApiClientKey;
import app.api.ApiSpec;
import app.client.ClientBuilder;

public abstract class SignInApis {

    public static final ClientBuilder clientBuilder;

    public static final ApiSpec signInApi;

    static {
        ApiClientKey apiClientKey = new ApiClientKey();
        ApiClientKey internalClientKey = new ApiClientKey();
        clientBuilder = new ClientBuilder(8);
        ClientBuilder internalClientBuilder = new ClientBuilder(9);
        new Scope("profile");
        new Scope("email");
        signInApi = new ApiSpec(
            "SignIn.API",
            clientBuilder,
            apiClientKey
        );
        new ApiSpec(
            "SignIn.INTERNAL_API",
            internalClientBuilder,
            internalClientKey
        );
    }
}
