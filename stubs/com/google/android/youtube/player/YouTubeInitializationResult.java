// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: only used as a parameter type.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * Only SUCCESS; the SDK also has error values.
     */
    SUCCESS
}
