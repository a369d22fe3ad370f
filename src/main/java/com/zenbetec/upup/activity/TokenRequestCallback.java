package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;

/**
 * Receives the upload token for one file and starts the upload of that file into slot index of
 * paths.
 */
class TokenRequestCallback extends ResultHandler<TokenContentInfo> {

	final RecordAddActivity activity;
	private final String imagePath;
	private final String[] paths;
	private final int index;

	TokenRequestCallback(RecordAddActivity activity1, Context context, Class type,
						 String path, String[] paths2, int index2) {
		super(context, type);
		activity = activity1;
		imagePath = path;
		paths = paths2;
		index = index2;
	}

	/**
	 * Loading and compressing the bitmap run on a new thread, off the callback thread.
	 */
	@Override
	public void onSuccess(TokenContentInfo result) {
		new Thread(new ImageUploadTask(this, imagePath,
				result, paths, index)).start();
	}

	@Override
	public void onFinished() {

	}
}
