/*
 * Starts VideoPlayerActivity for a video record when its icon is tapped, passing the first URL in
 * the record's list as the "url" extra. An empty list makes the tap do nothing.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.VideoPlayerActivity;

import java.util.List;

class VideoClickListener implements View.OnClickListener {

    final RecordAdapter adapter;

    private final List urls;

    VideoClickListener(RecordAdapter adapter, List urls) {
        this.adapter = adapter;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        if (!urls.isEmpty()) {
            Intent intent = new Intent(adapter.getContext(), VideoPlayerActivity.class);
            intent.putExtra("url", (String) urls.get(0));
            adapter.getContext().startActivity(intent);
        }
    }

}
