/*
 * Looks up one video's YouTube id and plays it in a player view built in code. The "position"
 * extra indexes the list that listVideo returns, which is the list VideoActivity shows. initialize
 * passes this activity as the listener, which gets either the player or the failure reason.
 */
package com.rensalia.englishconversa.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.rensalia.englishconversa.adapter.GrammarObject;
import com.rensalia.englishconversa.data.DbHelper;
import com.rensalia.englishconversa.utils.AppConstants;

import java.util.ArrayList;

/**
 * Plays the video of the row at the "position" extra of table video_learning.
 */
public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    YouTubePlayerView youTubeView;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which picks the first video.
        int position = getIntent().getIntExtra("position", 0);
        DbHelper dbHelper = new DbHelper(this);
        dbHelper.openDataBase().close();
        ArrayList<GrammarObject> videos = dbHelper.listVideo();
        // The index must lie within the list, or get throws IndexOutOfBoundsException; it matches
        // a tapped row only while both screens read the same listVideo order.
        videoId = videos.get(position).get_grammar_file();

        youTubeView = new YouTubePlayerView(this);
        setContentView(youTubeView);
        youTubeView.initialize(AppConstants.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // A restored player keeps its own state, so calling loadVideo again would start the video
        // over.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Toast.makeText(this, "Cannot play this video: " + errorReason, Toast.LENGTH_LONG).show();
    }
}
