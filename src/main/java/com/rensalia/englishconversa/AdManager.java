/*
 * Builds and loads AdMob ads for the app's screens, choosing between a plain request and one
 * carrying the "npa" extra according to the stored consent status. setBannerView lays a
 * bottom-centred banner over an activity's existing content. initInterstitialAd creates the one
 * interstitial kept in a static field and starts loading it. showInterstitialAd shows that ad when
 * it has loaded and then loads a fresh one. initInterstitialAd has to run before
 * showInterstitialAd so the shared field is set; MainActivity calls it in its onCreate.
 */
package com.rensalia.englishconversa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rensalia.englishconversa.utils.EnableAd;

public class AdManager {
    /**
     * Shared by every screen and replaced on each initInterstitialAd call, so only the most
     * recently created ad can be shown.
     */
    public static InterstitialAd interstitialAd;

    public static void setBannerView(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        // Bottom and horizontal-centre gravity, together with the MATCH_PARENT size given below,
        // places the banner at the foot of the screen.
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // PERSONALIZED and UNKNOWN both get a request without extras; the consent status is
        // fetched again for each comparison.
        if (ConsentInformation.getInstance(activity.getApplicationContext()).getConsentStatus() == ConsentStatus.PERSONALIZED
                || ConsentInformation.getInstance(activity.getApplicationContext()).getConsentStatus() == ConsentStatus.UNKNOWN) {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(activity.getApplicationContext().getString(R.string.admob_banner));
            layout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } else if (ConsentInformation.getInstance(activity.getApplicationContext()).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(activity.getApplicationContext().getString(R.string.admob_banner));
            layout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }
        // The overlay layout is added whichever branch ran, on top of the view already set with
        // setContentView.
        activity.addContentView(layout,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void initInterstitialAd(final Context context) {
        try {
            interstitialAd = new InterstitialAd(context);
            // Loading starts as soon as the request is built. The listener overrides do nothing,
            // so the load outcome is only visible later through isLoaded().
            interstitialAd.setAdUnitId(context.getApplicationContext().getString(R.string.admob_interstial));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {

                }
            });
            AdRequest adRequest;
            // Unlike setBannerView, only NON_PERSONALIZED adds the npa extra here; UNKNOWN and
            // PERSONALIZED both take the plain request.
            if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                adRequest = new AdRequest.Builder()
                        .build();
            }
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

    public static void showInterstitialAd(Context context) {
        try {
            // EnableAd decides whether an ad may appear now: onStart runs first, and only a true
            // result from showRateDialogIfNeeded leads on to the ad.
            EnableAd.onStart(context);
            if (EnableAd.showRateDialogIfNeeded(context)) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // A new interstitial is created after every permitted attempt, whether or not one
                // was shown, so the next call has a freshly loaded ad.
                initInterstitialAd(context);
            }
        } catch (Exception e) {
        }
    }
}
