/*
 * Answers the player's full-screen toggle by requesting the opposite orientation. If the player
 * reports full screen it asks for portrait; otherwise it asks for landscape.
 */
package com.zenbetec.upup.activity;

import android.content.pm.ActivityInfo;

import com.tencent.qcload.playersdk.ui.UiChangeInterface;

class FullScreenToggleListener implements UiChangeInterface {
		
	final VideoPlayTask task;

	FullScreenToggleListener(final VideoPlayTask task) {
		this.task = task;
	}
		
	@Override
	public void OnChange() {
		if (task.activity.player.isFullScreen()) {
			task.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			task.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

}
