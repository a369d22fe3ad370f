/*
 * Compresses the image at the owning activity's imagePath and uploads the bytes to Qiniu storage,
 * using an upload token fetched beforehand. It runs as a Runnable. Completion and cancellation go
 * back through a Qiniu completion handler and a cancellation signal, and both are given this task.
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

class AddIdeaUploadTask implements Runnable {

	final AddIdeaTokenCallback parent;
	private final TokenContentInfo tokenInfo;

	AddIdeaUploadTask(final AddIdeaTokenCallback callback,
			TokenContentInfo tokenInfo) {
		this.parent = callback;
		this.tokenInfo = tokenInfo;
	}

	@Override
	public void run() {
		Bitmap bitmap = ImageUtils.loadBitmap(parent.activity.imagePath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG quality is 50 out of 100. The bitmap is recycled straight away because only the
		// compressed bytes in baos are uploaded.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		bitmap.recycle();

		UploadManager uploadManager = RequestManager.newUploadManager();
		uploadManager.put(baos.toByteArray(),
				QiniuPathBuilder.buildFilePath(QiniuFileType.RecordImage),
				tokenInfo.getData().getToken(),
				new QiniuUploadCompletionHandler(this),
				new UploadOptions(null, null, false, null,
						new QiniuUploadCancellationSignal(this)));
	}
}
