// A plain stand-in for the YouTube Android Player API's YouTubeInitializationResult
// (com.google.android.youtube.player), written from its callers in this app.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
