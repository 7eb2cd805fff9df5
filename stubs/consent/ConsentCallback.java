// Stand-in for UMP's consent-form-dismissed listener under the app's name.
package consent;

public interface ConsentCallback {
    void onConsentResult(ConsentError error);
}
