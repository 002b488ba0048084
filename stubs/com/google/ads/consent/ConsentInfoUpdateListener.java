/*
 * Stand-in for Google's consent SDK, which no registry here serves: plain, no network, only what
 * the app calls.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
