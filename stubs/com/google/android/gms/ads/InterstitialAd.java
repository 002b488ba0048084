/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: plain, no network, only what
 * the app calls. It shows no ad; it keeps what the app gives it and answers from that.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is loaded as soon as it is asked to load, and closed as soon as it is shown.
 * Like the real one, it shows once: after show it is no longer loaded.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private AdRequest adRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return adRequest != null;
    }

    public void show() {
        if (adRequest != null) {
            adRequest = null;
            adListener.onAdClosed();
        }
    }
}
