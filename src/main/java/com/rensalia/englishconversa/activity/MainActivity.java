/*
 * Home screen of the app. onCreate starts the Mobile Ads SDK, stores the screen size in
 * AppConstants for other screens, wires four buttons to their screens or a store search, runs the
 * ad-consent check and starts loading the shared interstitial. When the request comes from the EEA
 * or an unknown location and the status is UNKNOWN, a consent form is loaded and shown. The user's
 * choice is written back to ConsentInformation, which AdManager reads when it builds later
 * requests. onStart drives the rate-this-app prompt, and back asks for confirmation before
 * finishing.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.utils.AppConstants;
import com.rensalia.englishconversa.utils.RateThisApp;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends Activity implements View.OnClickListener {
    LinearLayout btnAudio, btnVideo, btnTest, btnMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the Mobile Ads SDK before any ad request is made below or in later screens.
        MobileAds.initialize(this, getApplicationContext().getString(R.string.ADMOB_APP_ID));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Kept in static AppConstants fields so GrammarActivity can size layout_full without
        // measuring the display itself.
        AppConstants.width = displayMetrics.widthPixels;
        AppConstants.height = displayMetrics.heightPixels;

        btnAudio = findViewById(R.id.btnAudio);
        btnAudio.setOnClickListener(this);
        btnVideo = findViewById(R.id.btnVideo);
        btnVideo.setOnClickListener(this);
        btnTest = findViewById(R.id.btnTest);
        btnTest.setOnClickListener(this);
        btnMore = findViewById(R.id.btnMore);
        btnMore.setOnClickListener(this);

        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The location check is read before the update request and kept final so the listener can
        // use it.
        final boolean isEEA = consentInformation.isRequestLocationInEeaOrUnknown();
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (isEEA) {
                    // Only an UNKNOWN status inside the EEA, or where the location is unknown,
                    // leads to the form; known statuses are written back unchanged.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        displayForm();
                    } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                        ConsentInformation.getInstance(getApplicationContext()).
                                setConsentStatus(ConsentStatus.PERSONALIZED);
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        ConsentInformation.getInstance(getApplicationContext()).
                                setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                    }
                }
            }

            // On failure nothing is stored, so AdManager keeps using whatever status was saved
            // before.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // Loads the shared interstitial now, so one may be ready by the time a lesson screen calls
        // showInterstitialAd.
        AdManager.initInterstitialAd(this);
    }

    /**
     * Kept as a field because the load callback has to reach the built form. It is assigned before
     * load() is called, so the callback finds it set.
     */
    ConsentForm form = null;
    public void displayForm() {
        URL privacyUrl = null;
        try {
            // If the URL fails to parse, privacyUrl stays null and is passed to the builder as it
            // is.
            privacyUrl = new URL("https://www.google.com/policies/technologies/partner-sites/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // The form is shown only once loading has completed, and that is triggered
                        // by form.load() below.
                        form.show();
                        Log.d("Consent form", "Consent form loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The user's choice is stored; any other closing status leaves the saved
                        // consent untouched.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            ConsentInformation.getInstance(getApplicationContext()).
                                    setConsentStatus(ConsentStatus.PERSONALIZED);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            ConsentInformation.getInstance(getApplicationContext()).
                                    setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading runs asynchronously; display happens later in onConsentFormLoaded.
        form.load();
    }

    @Override
    public void onClick(View view) {
        // The choice is made by view id; all four buttons were given this listener in onCreate.
        if (view.getId() == R.id.btnAudio) {
            startActivity(new Intent(getApplicationContext(), GrammarActivity.class));
        } else if (view.getId() == R.id.btnVideo) {
            startActivity(new Intent(getApplicationContext(), VideoActivity.class));
        } else if (view.getId() == R.id.btnTest) {
            startActivity(new Intent(getApplicationContext(), EnglishTestActivity.class));
        } else if (view.getId() == R.id.btnMore) {
            // Opens a store search through the market: scheme. Without an app that handles it,
            // the user is told so.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:ExampleDev"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // RateThisApp counts the start first, then may show its dialog. Any exception is
            // swallowed so the screen still starts.
            RateThisApp.onStart(this);
            RateThisApp.showRateDialogIfNeeded(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        exitapp();
    }

    public void exitapp() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Info");
        dialog.setMessage("Are you sure want to exit application ?");
        // The negative button carries the label "YES" and exits the app; the positive button
        // carries "NO" and only closes the dialog.
        dialog.setNegativeButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        finish();
                    }
                });
        dialog.setPositiveButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        dialog.show();
    }
}
