/*
 * Compresses a local image and uploads it through the Qiniu UploadManager on whatever thread runs
 * it; EditChildTokenCallback starts it on a new thread once an upload token arrives. The result
 * goes to UploadCompletionListener, and UploadCancellationCheck lets the SDK poll the activity's
 * cancel flag during the transfer.
 */
package com.zenbetec.upup.activity;

import android.graphics.Bitmap;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.QiniuFileType;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.QiniuPathBuilder;

import java.io.ByteArrayOutputStream;

class AvatarUploadTask implements Runnable {
	/**
	 * Package-private so the completion listener and the cancellation check can reach the
	 * EditChildActivity through it.
	 */
	final EditChildTokenCallback callback;
	private final String path;
	private final TokenContentInfo tokenInfo;

	AvatarUploadTask(EditChildTokenCallback callback,
			String path, TokenContentInfo tokenInfo) {
		this.callback = callback;
		this.path = path;
		this.tokenInfo = tokenInfo;
	}

	@Override
	public void run() {

		Bitmap bitmap = ImageUtils.loadBitmap(path);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The bitmap is re-encoded as JPEG at quality 60, so the bytes sent are smaller than the
		// source file.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		byte[] imageData = baos.toByteArray();
		UploadManager uploadManager = RequestManager.newUploadManager();
		uploadManager.put(imageData, QiniuPathBuilder
				.buildFilePath(QiniuFileType.RecordImage),
				tokenInfo.getData().getToken(),
				new UploadCompletionListener(this, path),
				new UploadOptions(null, null, false, null,
						new UploadCancellationCheck(this)));

	}
}
