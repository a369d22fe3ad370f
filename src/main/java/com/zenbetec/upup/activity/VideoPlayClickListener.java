/*
 * Click listener that opens the video player screen for the URL captured at construction, passing
 * it as the "url" extra.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {

    private final String url;

    final RecordAddActivity activity;

    VideoPlayClickListener(RecordAddActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        activity.context.startActivity(intent);
    }
}
