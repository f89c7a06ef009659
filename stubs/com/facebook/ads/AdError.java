// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls.
package com.facebook.ads;

/**
 * Carries only a message here; the real AdError also has an error code.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
