/*
 * Opens VideoPlayerActivity when a video thumbnail in the intimacy list is clicked, passing the
 * URL given at construction as the "url" extra through the adapter's context.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.VideoPlayerActivity;

class IntimacyVideoClickListener implements View.OnClickListener {
    final IntimacyAdapter outer;
    private final String url;

    IntimacyVideoClickListener(IntimacyAdapter outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getContext(), VideoPlayerActivity.class);
        intent.putExtra("url", url);
        outer.getContext().startActivity(intent);
    }
}
