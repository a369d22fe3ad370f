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

/**
 * Compresses one picture and uploads it to Qiniu. The completion handler stores the returned key
 * in urls[index].
 */
class ImageUploadTask2 implements Runnable {

    final QiniuTokenLoader loader;

    private final String path;

    private final TokenContentInfo tokenInfo;

    private final String[] urls;

    private final int index;

    ImageUploadTask2(QiniuTokenLoader loader, String path, TokenContentInfo tokenInfo, String[] urls, int index) {
        this.loader = loader;
        this.path = path;
        this.tokenInfo = tokenInfo;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageUtils.loadBitmap(path);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 50. The byte size is added to uploadedBytes, a running total
        // shared by every picture in the batch.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        // The bitmap is recycled once compressed, since only the bytes go on to the upload.
        bitmap.recycle();
        synchronized (loader.activity) {
            loader.activity.uploadedBytes += output.size();
            Log.i("上传图片大小", loader.activity.uploadedBytes / 1024f + "KB");
        }
        UploadManager uploadManager = RequestManager.newUploadManager();
        String file = QiniuPathBuilder.buildFilePath(QiniuFileType.RecordImage);
        String token = this.tokenInfo.getData().getToken();
        // The cancel signal reads the activity's cancelled flag, so one failed picture lets
        // the others still uploading be cancelled.
        UploadOptions options = new UploadOptions(null, null, false, null, new UploadCancelSignal(this));
        uploadManager.put(output.toByteArray(), file, token, new ImageUploadCompletionHandler(this, this.urls, this.index), options);
    }
}
