/*
 * Lets the Qiniu uploader check whether to stop. It reports the record screen's cancelled flag,
 * reached through the task's callback.
 */
package com.zenbetec.upup.activity;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancellationSignal implements UpCancellationSignal {

    final ImageUploadTask task;

    UploadCancellationSignal(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public boolean isCancelled() {
        return task.callback.activity.cancelled;
    }
}
