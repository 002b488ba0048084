/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: plain, no network, only what
 * the app calls. It shows no ad; it keeps what the app gives it and answers from that.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * 320 x 50 dp.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
