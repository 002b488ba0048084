/*
 * Robolectric tests of the lesson list and page, the interstitial on leaving a lesson, EnableAd's
 * launch and day gate, and the first copy of the database. They assert against the bundled data,
 * such as three lessons. Activities started from list rows are read from the application's shadow,
 * because RowAdapter starts them on the application context.
 */
package com.rensalia.englishconversa.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.AppStart;
import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.data.DbHelper;
import com.rensalia.englishconversa.utils.EnableAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The titles that a list screen's rows show. */
    static String titles(RecyclerView list) {
        // Joins the row titles in order, each followed by '|'; rows "A" and "B" give "A|B|".
        StringBuilder titles = new StringBuilder();
        // Only child views that are laid out are read, so rows off screen are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.tvAudioTitle)).getText()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void lessonListShowsEveryLessonAndOpensOne() {
        GrammarActivity lessons = Robolectric.buildActivity(GrammarActivity.class).setup().get();
        RecyclerView list = lessons.findViewById(R.id.rcvAudio);
        assertEquals("Regular verbs|Irregular verbs|Comparison|", titles(list));

        // Row 1 is the second lesson, "Irregular verbs".
        list.getChildAt(1).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(GrammarDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("irregular_verbs", open.getStringExtra("_lesson_file"));
        assertEquals("Irregular verbs", open.getStringExtra("_name"));
    }

    @Test
    public void lessonPageShowsItsFileUnderItsTitle() {
        Intent open = new Intent(app, GrammarDetailsActivity.class)
                .putExtra("_lesson_file", "irregular_verbs").putExtra("_name", "Irregular verbs");
        GrammarDetailsActivity page = Robolectric.buildActivity(GrammarDetailsActivity.class, open).setup().get();
        assertEquals("Irregular verbs", ((TextView) page.findViewById(R.id.question)).getText().toString());
        // The page passes its HTML to loadDataWithBaseURL, so the test reads the text the WebView
        // was given.
        String html = shadowOf(page.webConsent).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("go - went - gone"));
    }

    @Test
    public void everyThirdBackFromALessonShowsTheInterstitial() {
        // Setting the install time to now keeps any date-based check from passing early.
        AppStart.justInstalled();
        AdManager.initInterstitialAd(app);
        for (int back = 1; back <= 3; back++) {
            // The page is built without extras, because only the back press matters here.
            GrammarDetailsActivity page = Robolectric.buildActivity(GrammarDetailsActivity.class).setup().get();
            // The ad is taken before the back press, so the test can tell whether it was shown and
            // then replaced.
            InterstitialAd ad = AdManager.interstitialAd;
            page.onBackPressed();
            assertTrue(page.isFinishing());
            // A shown interstitial is no longer loaded, and a new one takes its place.
            assertEquals(back == 3, !ad.isLoaded());
            assertEquals(back == 3, ad != AdManager.interstitialAd);
        }
    }

    @Test
    public void enableAdLetsThroughOnTheThirdLaunchOrAfterThreeDays() {
        AppStart.justInstalled();
        // Starts one and two are held back; the third start lets the ad through.
        EnableAd.onStart(app);
        assertFalse(EnableAd.showRateDialogIfNeeded(app));
        EnableAd.onStart(app);
        assertFalse(EnableAd.showRateDialogIfNeeded(app));
        EnableAd.onStart(app);
        assertTrue(EnableAd.showRateDialogIfNeeded(app));
        // Letting one through starts the count again.
        EnableAd.onStart(app);
        assertFalse(EnableAd.showRateDialogIfNeeded(app));

        // Moving EnableAd's stored install date four days back passes the three-day wait, so the
        // next start lets the ad through even though the launch count was just reset.
        app.getSharedPreferences("LEARN_ENGLISH", Context.MODE_PRIVATE).edit()
                .putLong("ena_install_date", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
        EnableAd.onStart(app);
        assertTrue(EnableAd.showRateDialogIfNeeded(app));
    }

    @Test
    public void databaseIsCopiedOnceAndAnExistingFileIsKept() {
        File file = app.getDatabasePath("grammar_testv20.sqlite");
        // A fresh Robolectric app has no database file until DbHelper opens it the first time.
        assertFalse(file.exists());
        DbHelper db = new DbHelper(app);
        db.openDataBase().close();
        assertEquals(3, db.listGrammarTopic().size());

        // If the asset were copied again on the next open, the count would return to 3. A count of
        // 2 shows the existing file was kept.
        db.getWritableDatabase().execSQL("DELETE FROM lesson WHERE title = ?", new Object[]{"Comparison"});
        db.close();
        new DbHelper(app).openDataBase().close();
        assertEquals(2, new DbHelper(app).listGrammarTopic().size());
    }
}
