// Stand-in for Google UMP's ConsentRequestParameters.
package com.google.android.ump;

/**
 * Only carries the debug settings from its builder, which stay null when the builder never sets
 * them.
 */
public class ConsentRequestParameters {
    public final ConsentDebugSettings consentDebugSettings;

    ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
