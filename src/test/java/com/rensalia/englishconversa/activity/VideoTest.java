/*
 * Robolectric tests of the video screen: one checks the titles its list shows, joined with a bar
 * after each; the other clicks the second row, takes the intent that the click started, and builds
 * YouTubeActivity from it to check which video and key reach the player view.
 */
package com.rensalia.englishconversa.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rensalia.englishconversa.R;
import com.rensalia.englishconversa.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void videoListShowsEveryTitle() {
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.rcvAudio);
        assertEquals("Greetings and introductions|At the restaurant|Asking for directions|",
                GrammarTest.titles(list));
    }

    @Test
    public void tapOnSecondRowPlaysItsVideo() {
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ((RecyclerView) videos.findViewById(R.id.rcvAudio)).getChildAt(1).performClick();
        // Robolectric records each startActivity call, so this returns the intent the click sent,
        // or null if the click started nothing.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), play.getComponent().getClassName());

        // Building with the recorded intent gives the player whatever extras the list row put
        // there, so the checks below test the hand-off from list to player.
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, play).setup().get();
        // The player view only records what loadVideo was given, so this shows which video was
        // requested.
        assertEquals("vid0food002", player.youTubeView.getVideoId());
        assertEquals(AppConstants.YOUTUBE_API_KEY, player.youTubeView.getDeveloperKey());
    }
}
