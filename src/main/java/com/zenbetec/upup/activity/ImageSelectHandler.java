/*
 * Handles the scan-complete message for ImageSelectActivity. On any message, whatever its what
 * value, it builds a new ImageSelectAdapter over imagePaths with the activity's maxCount and
 * attaches it to the grid, replacing any earlier adapter.
 */
package com.zenbetec.upup.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbetec.upup.adapter.ImageSelectAdapter;

class ImageSelectHandler extends Handler {
	final ImageSelectActivity selectActivity;

	ImageSelectHandler(ImageSelectActivity selectActivity) {
		this.selectActivity=selectActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		selectActivity.imageAdapter = new ImageSelectAdapter(selectActivity.activity, selectActivity.gridView, selectActivity.imagePaths,
				selectActivity.maxCount, false);
		selectActivity.gridView.setAdapter(selectActivity.imageAdapter);
	}
}
