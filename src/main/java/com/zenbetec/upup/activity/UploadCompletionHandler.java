/*
 * Called by the Qiniu uploader when one image upload ends. On success it counts the upload and
 * stores the returned key at this image's index; once the count equals the number of selected
 * files, it logs the elapsed time and posts the record. On failure it sets cancelled so the rest
 * of the batch stops, hides the progress dialog and re-enables confirm.
 */
package com.zenbetec.upup.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {

    final ImageUploadTask task;
    private final String[] paths;
    private final int index;

    UploadCompletionHandler(ImageUploadTask task, String[] paths,
                            int index) {
        this.task = task;
        this.paths = paths;
        this.index = index;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
        RecordAddActivity act = task.callback.activity;
        if (info.isOK()) {
            act.uploadedCount++;
            paths[index] = key;
            // Equality means addRecord runs once per batch. With 3 files, the post goes out when
            // the third success takes the count from 2 to 3.
            if (act.uploadedCount == act.selectedPaths.size()) {
                Log.i("上传图片消耗时间",
                        (System.currentTimeMillis() - act.uploadStartTime)
                                + "");
                act.addRecord(paths);
            }
        } else {
            act.cancelled = true;
            act.dismissProgressDialog();
            act.confirmButton.setEnabled(true);
        }
    }
}
