/*
 * Receives the upload token for one image and starts a new thread running ImageUploadTask. The
 * thread gets the image path, the token reply, the shared paths array and this image's index. The
 * task and its handlers reach the record screen through this object's activity field.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;

class TokenRequestCallback extends ResultHandler<TokenContentInfo> {

	final RecordAddActivity activity;
	private final String imagePath;
	private final String[] paths;
	private final int index;

	TokenRequestCallback(RecordAddActivity activity, Context context, Class type,
						 String path, String[] paths, int index) {
		super(context, type);
		this.activity = activity;
		imagePath = path;
		this.paths = paths;
		this.index = index;
	}

	@Override
	public void onSuccess(TokenContentInfo result) {
		new Thread(new ImageUploadTask(this, imagePath,
				result, paths, index)).start();
	}

	@Override
	public void onFinished() {

	}
}
