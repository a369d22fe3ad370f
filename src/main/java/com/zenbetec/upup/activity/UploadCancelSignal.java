package com.zenbetec.upup.activity;

import com.qiniu.android.storage.UpCancellationSignal;

/**
 * Reports the activity-wide cancelled flag, which is set when any picture upload fails.
 */
class UploadCancelSignal implements UpCancellationSignal {

    final ImageUploadTask2 task;

    UploadCancelSignal(ImageUploadTask2 task) {
        this.task = task;
    }

    @Override
    public boolean isCancelled() {
        return task.loader.activity.cancelled;
    }
}
