/*
 * Logs each upload reply, then either passes the key on to the activity or reports failure.
 */
package com.zenbetec.upup.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenbetec.upup.util.ToastUtil;

import org.json.JSONObject;

/**
 * Receives the Qiniu upload result for the AddIdeaUploadTask it was built with.
 */
class QiniuUploadCompletionHandler implements UpCompletionHandler {
    final AddIdeaUploadTask outer;

    QiniuUploadCompletionHandler(AddIdeaUploadTask outer) {
        this.outer = outer;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject json) {
        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + json);
        // On success the key goes to onImageUploaded. Otherwise a toast appears and the activity's
        // progress dialog is closed.
        if (info.isOK()) {
            outer.parent.activity.onImageUploaded(key);
        } else {
            ToastUtil.showShort(outer.parent.activity.activity, "发布失败");
            outer.parent.activity.dismissProgressDialog();
        }
    }
}
