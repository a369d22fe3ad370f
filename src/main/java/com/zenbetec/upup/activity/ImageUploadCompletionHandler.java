/*
 * Completion callback for one picture upload in a multi-picture post. Each success stores the
 * returned key in this picture's slot of the shared urls array and raises the activity's uploaded
 * count. The success that brings the count up to the number of selected pictures passes the filled
 * array to addRecord. A failure shows a toast, sets the cancelled flag, closes the progress dialog
 * and re-enables the publish button.
 */
package com.zenbetec.upup.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenbetec.upup.util.ToastUtil;

import org.json.JSONObject;

class ImageUploadCompletionHandler implements UpCompletionHandler {

    private final int index;

    final ImageUploadTask2 task;

    private final String[] urls;

    ImageUploadCompletionHandler(ImageUploadTask2 task, String[] urls, int index) {
        this.task = task;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
        if (info.isOK()) {
            task.loader.activity.uploadedCount++;
            // Writing by index keeps the keys in selection order even when uploads finish out of
            // order.
            this.urls[this.index] = key;
            // The count must reach selectedPaths.size(); any failed picture leaves it short, so
            // addRecord does not run.
            if (task.loader.activity.uploadedCount == task.loader.activity.selectedPaths.size()) {
                Log.i("上传图片消耗时间", System.currentTimeMillis() - task.loader.activity.uploadStartTime + "");
                task.loader.activity.addRecord(this.urls);
            }
        } else {
            ToastUtil.showShort(task.loader.activity.context, "发表失败");
            task.loader.activity.cancelled = true;
            task.loader.activity.dismissProgressDialog();
            task.loader.activity.confirmButton.setEnabled(true);
        }
    }
}
