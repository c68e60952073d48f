// Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain FrameLayout whose
// player plays nothing; it only remembers the developer key and the id of the video asked for.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String developerKey;
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                videoId = id;
            }

            @Override
            public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener l) {
            }
        };
        listener.onInitializationSuccess(this, player, false);
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDeveloperKey() {
        return developerKey;
    }
}
