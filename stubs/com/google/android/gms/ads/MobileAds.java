/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: plain, no network, only what
 * the app calls. It shows no ad; it keeps what the app gives it and answers from that.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Nothing to set up: the stand-in has no ad server to reach.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
