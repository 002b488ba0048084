/*
 * Stand-in for Google's YouTube Android Player API, which no registry here serves: plain, no
 * network, only what the app calls. It plays nothing.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity that a YouTubePlayerView lives in.
 */
public class YouTubeBaseActivity extends Activity {
}
