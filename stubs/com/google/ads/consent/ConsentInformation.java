/*
 * Stand-in for Google's consent SDK, which no registry here serves: plain, no network, only what
 * the app calls.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the consent status that the app stores in the app's preferences. The location always
 * reads as in the EEA or unknown, and an update reports the stored status.
 */
public class ConsentInformation {
    private static final String PREF_NAME = "consent_sdk";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences pref;

    private ConsentInformation(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(pref.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        pref.edit().putString(KEY_STATUS, consentStatus.name()).commit();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }
}
