/*
 * Stand-in for Google's YouTube Android Player API, which no registry here serves: plain, no
 * network, only what the app calls. It plays nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.view.View;

/**
 * An empty view whose player keeps the developer key it was initialised with and the video it was
 * asked to load, so that a run can see which video was asked for.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private String developerKey;
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                YouTubePlayerView.this.videoId = videoId;
            }
        }, false);
    }

    public String getDeveloperKey() {
        return developerKey;
    }

    public String getVideoId() {
        return videoId;
    }
}
