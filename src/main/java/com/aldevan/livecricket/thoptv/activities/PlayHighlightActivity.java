/*
 * Plays one highlight clip with the YouTube Android Player API, which is why it extends
 * YouTubeBaseActivity. onCreate reads the "URL" extra and hands it to onPlayVideo, which
 * initializes the player view with HighlightData.ApiKey. On success the player loads that value
 * and the "title" extra is shown. A native banner ad is set up through AdManager after playback is
 * requested.
 */
package com.aldevan.livecricket.thoptv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.aldevan.livecricket.thoptv.R;
import com.aldevan.livecricket.thoptv.utils.AdManager;
import com.aldevan.livecricket.thoptv.utils.HighlightData;

public class PlayHighlightActivity extends YouTubeBaseActivity {
    YouTubePlayerView youtube_playerview;
    YouTubePlayer player;
    Intent intent;
    TextView txt_title;
    private NativeAdLayout nativeAdLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);


        youtube_playerview =  findViewById(R.id.youtube_playerview);
        txt_title =  findViewById(R.id.txt_title);
        intent =   getIntent();
        // loadVideo treats this string as a video id, so callers must pass an id, not a full web
        // address.
        onPlayVideo( intent.getStringExtra("URL"));

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdManager.initNativeBanner(PlayHighlightActivity.this,nativeAdLayout);

    }

    public void onPlayVideo(final String url) {
        youtube_playerview.initialize(HighlightData.ApiKey, new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // loadVideo starts playback as soon as the video is loaded.
                youTubePlayer.loadVideo(url);
                player = youTubePlayer;
                // The title appears only after a successful initialization.
                txt_title.setText( intent.getStringExtra( "title" ) );


                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                            @Override
                            public void onFullscreen(boolean b) {



                            }
                        });


            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }





    public void onBackPressed() {
        super.onBackPressed();
    }

}
