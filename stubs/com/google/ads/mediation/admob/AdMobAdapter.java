/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: plain, no network, only what
 * the app calls. It shows no ad; it keeps what the app gives it and answers from that.
 */
package com.google.ads.mediation.admob;

/**
 * Names the AdMob network when a request carries extras for it, such as "npa".
 */
public final class AdMobAdapter {
}
