/*
 * AvatarUploadTokenCallback runs this on its own thread. It loads the chosen image file as a
 * bitmap, compresses it in memory to JPEG at quality 60, and uploads the bytes with the token from
 * the token response. AvatarUploadCompletionHandler receives the upload result, and
 * AvatarUploadCancellationSignal checks for cancellation. Both reach the activity through the
 * callback field.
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

class AvatarUploadRunnable implements Runnable {
    final AvatarUploadTokenCallback callback;
    private final String filePath;
    private final TokenContentInfo tokenInfo;

    AvatarUploadRunnable(AvatarUploadTokenCallback callback, String filePath, TokenContentInfo tokenInfo) {
        this.callback = callback;
        this.filePath = filePath;
        this.tokenInfo = tokenInfo;
    }

    @Override
    public void run() {
        Bitmap avatar = ImageUtils.loadBitmap(filePath);

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.JPEG, 60, byteOut);
        UploadManager uploadManager = RequestManager.newUploadManager();
        // The storage key is built by QiniuPathBuilder for the RecordImage file type.
        uploadManager.put(byteOut.toByteArray(), QiniuPathBuilder.buildFilePath(QiniuFileType.RecordImage),
                tokenInfo.getData().getToken(), new AvatarUploadCompletionHandler(this), new UploadOptions(null,
                        null, false, null, new AvatarUploadCancellationSignal(this)));
    }
}
