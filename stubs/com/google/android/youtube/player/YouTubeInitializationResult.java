/*
 * Stand-in for Google's YouTube Android Player API, which no registry here serves: plain, no
 * network, only what the app calls. It plays nothing.
 */
package com.google.android.youtube.player;

/**
 * Why the player could not start. The stand-in always starts, so it names no reason.
 */
public enum YouTubeInitializationResult {
}
