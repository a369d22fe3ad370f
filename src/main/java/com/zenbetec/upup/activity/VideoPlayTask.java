/*
 * Starts playback on VideoPlayerActivity's player. It shows the player, plays the activity's
 * videoUrl as a single MP4 entry, and attaches a state listener and a full-screen toggle handler.
 * Each of these is given this task so it can reach the activity.
 */
package com.zenbetec.upup.activity;

import android.view.View;

import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

class VideoPlayTask implements Runnable {

	final VideoPlayerActivity activity;

	VideoPlayTask(final VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.player.setVisibility(View.VISIBLE);
		List<VideoInfo> videoInfo = new ArrayList<VideoInfo>();
		VideoInfo info = new VideoInfo();
		info.type = VideoInfo.VideoType.MP4;
		info.url = this.activity.videoUrl;
		videoInfo.add(info);
		this.activity.player.setListener(new VideoPlayerListener(this));
		this.activity.player.play(videoInfo);
		this.activity.player
				.setToggleFullScreenHandler(new FullScreenToggleListener(this));

	}
}
