/*
 * Robolectric tests of the main screen: its menu buttons, the exit dialog, the consent form and
 * how consent shapes banner requests, and the rate dialog. Before each test the install time is
 * set to now, so within a test only the launch count can bring up the rate prompt. startMain
 * reports the dialog that a start opened by comparing the latest alert dialog before and after the
 * start. Tests that store PERSONALIZED consent first keep the consent form away, so any dialog
 * they see is the rate prompt.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.AppStart;
import com.rensalia.englishconversa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installedNow() {
        AppStart.justInstalled();
    }

    /** Starts the main screen and returns the dialog that this start opened, or null. */
    private AlertDialog startMain() {
        // The comparison uses identity, so a dialog left over from an earlier start is not
        // returned again.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        return after == before ? null : after;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // This runs what the click posted to the main thread before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner that AdManager.setBannerView added over the activity's content. */
    static AdView banner(Activity activity) {
        // setBannerView adds a layout as the last child of the content. Its first child is the
        // banner, or null if no ad view was added.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return layout.getChildCount() == 0 ? null : (AdView) layout.getChildAt(0);
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AdManager.interstitialAd.isLoaded());
        // These are parallel arrays: buttons[i] must open screens[i].
        int[] buttons = {R.id.btnAudio, R.id.btnVideo, R.id.btnTest};
        Class<?>[] screens = {GrammarActivity.class, VideoActivity.class, EnglishTestActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.btnMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // btnMore opens a store search, not a details page.
        assertTrue(more.getDataString().startsWith("market://search?q="));
    }

    @Test
    public void backAsksAndYesFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit application ?", shadowOf(exit).getMessage());
        // On the exit dialog, the negative button is the one that finishes the screen.
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownConsentOpensFormAndNonPersonalisedBannersAskWithNpa() {
        // No consent is stored, so the first start opens the form. Its negative button stores
        // NON_PERSONALIZED.
        AlertDialog form = startMain();
        assertNotNull(form);
        click(form, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());

        GrammarActivity lessons = Robolectric.buildActivity(GrammarActivity.class).setup().get();
        // Non-personalised AdMob requests carry "npa" set to "1" in the AdMob network extras.
        Bundle extras = banner(lessons).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));
    }

    @Test
    public void storedConsentOpensNoFormAndPersonalisedBannersAskPlain() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(startMain());
        GrammarActivity lessons = Robolectric.buildActivity(GrammarActivity.class).setup().get();
        // Personalised requests add no AdMob extras bundle at all.
        assertNull(banner(lessons).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void rateDialogOnThirdStartAndNeverAfterNo() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        // Starts one and two count launches 1 and 2 with no prompt. The third start reaches 3 and
        // shows the prompt.
        assertNull(startMain());
        assertNull(startMain());
        AlertDialog rate = startMain();
        assertNotNull(rate);
        click(rate, DialogInterface.BUTTON_NEGATIVE);
        // "No, thanks" stores the opt-out, so the prompt stays away however high the count climbs.
        for (int i = 0; i < 4; i++) {
            assertNull(startMain());
        }
    }

    @Test
    public void rateLaterWaitsAndYesOpensTheStorePage() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        startMain();
        startMain();
        // "Later" resets the count to 0 and the ask-later time to now. The next starts count 1 and
        // 2 with no prompt, and the one after that reaches 3 and shows the prompt again.
        click(startMain(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(startMain());
        assertNull(startMain());
        click(startMain(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.rensalia.englishconversa", store.getDataString());
        // "Rate now" also opts out, so no later start shows the prompt.
        assertNull(startMain());
    }

    @Test
    public void withoutAStoreMoreAndRateNowSaySoAndStayOpen() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        // With this set, Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, such as market links.
        shadowOf(app).checkActivities(true);
        startMain();
        startMain();
        click(startMain(), DialogInterface.BUTTON_POSITIVE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMore).performClick();
        // Two toasts: one from "Rate now" and one from the More button. Each caught the missing
        // store.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
