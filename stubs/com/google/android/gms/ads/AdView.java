/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: plain, no network, only what
 * the app calls. It shows no ad; it keeps what the app gives it and answers from that.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner: an empty view that keeps its size, unit id and the request it was loaded with.
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * The request of the last loadAd, or null: so that a run can see what the banner asked for.
     */
    public AdRequest getAdRequest() {
        return adRequest;
    }
}
