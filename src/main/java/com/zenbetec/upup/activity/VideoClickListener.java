/*
 * Starts VideoPlayerActivity for the url given at construction, launched from the record screen's
 * activity context.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

class VideoClickListener implements View.OnClickListener {

	final RecordAddActivity activity;
	private final String url;

	VideoClickListener(RecordAddActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				VideoPlayerActivity.class);
		intent.putExtra("url", url);
		activity.activity.startActivity(intent);
	}
}
