/*
 * Logs player state changes and prints errors. When the state becomes 3, it hides the activity's
 * loading view, which it reaches through the owning task.
 */
package com.zenbetec.upup.activity;

import android.util.Log;
import android.view.View;

import com.tencent.qcload.playersdk.util.PlayerListener;

class VideoPlayerListener implements PlayerListener {

	final VideoPlayTask task;

	VideoPlayerListener(final VideoPlayTask task) {
		this.task = task;
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}

	@Override
	public void onStateChanged(int newState) {
		Log.d("VideoPlayerActivity", "player states:" + newState);
		if (newState == 3) {
			task.activity.loadingView.setVisibility(View.GONE);
		}
	}
}
