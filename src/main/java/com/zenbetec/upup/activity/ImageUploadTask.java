/*
 * Runs on a worker thread to turn one picked image into an in-memory JPEG and send it to Qiniu
 * storage, using the token from that image's token request. Several tasks can run at once, so the
 * byte tally is updated under a lock on the activity. The upload result goes to
 * UploadCompletionHandler together with this image's slot in paths. UploadCancellationSignal lets
 * the activity's cancelled flag stop the transfer.
 */
package com.zenbetec.upup.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.QiniuFileType;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.QiniuPathBuilder;

import java.io.ByteArrayOutputStream;

class ImageUploadTask implements Runnable {

	final TokenRequestCallback callback;
	private final String path;
	private final TokenContentInfo tokenInfo;
	private final String[] paths;
	private final int index;

	ImageUploadTask(TokenRequestCallback callback, String path, TokenContentInfo tokenInfo,
			String[] paths, int index) {
		this.callback = callback;
		this.path = path;
		this.tokenInfo = tokenInfo;
		this.paths = paths;
		this.index = index;
	}

	@Override
	public void run() {
		Bitmap bitmap = ImageUtils
				.loadBitmap(path);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Quality 60 of 100 makes the upload smaller. The whole compressed image is held in bos
		// until put copies it out with toByteArray.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
		synchronized (callback.activity) {
			callback.activity.uploadedBytes += bos.size();
			Log.i("上传图片大小",
					callback.activity.uploadedBytes / 1024f + "KB");
		}
		UploadManager uploadManager = RequestManager.newUploadManager();
		// QiniuPathBuilder picks the storage key for a record image. The completion handler later
		// writes the key that Qiniu reports into paths[index].
		uploadManager.put(bos.toByteArray(), QiniuPathBuilder
						.buildFilePath(QiniuFileType.RecordImage),
				tokenInfo.getData().getToken(), new UploadCompletionHandler(
						this, paths, index), new UploadOptions(null, null,
						false, null, new UploadCancellationSignal(this)));
	}
}
