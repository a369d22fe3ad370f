/*
 * Plays one video. init reads the URL extra, initViews finds the player and the loading view, and
 * onCreate posts VideoPlayTask to the player. The posted task runs on the main thread after
 * onCreate returns and gets this activity, from which it can reach the player, URL and loading
 * view.
 */
package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.view.View;

import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.zenbetec.upup.R;

/**
 * Plays the video at the "url" extra in the player; the loading view stays until it plays.
 */
public class VideoPlayerActivity extends ToolbarBaseActivity {

    VideoRootFrame player;
    String videoUrl;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        player.post(new VideoPlayTask(this));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        videoUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initViews() {
        super.initViews();
        player = (VideoRootFrame) findViewById(R.id.video_player_player);
        loadingView = findViewById(R.id.video_player_view_loading);
    }
}
