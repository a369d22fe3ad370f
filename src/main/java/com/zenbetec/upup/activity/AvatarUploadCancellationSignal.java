/*
 * Lets the upload library poll for cancellation by reading the activity's uploadCancelled flag,
 * reached through the runnable's callback.
 */
package com.zenbetec.upup.activity;

import com.qiniu.android.storage.UpCancellationSignal;

class AvatarUploadCancellationSignal implements UpCancellationSignal {
    final AvatarUploadRunnable task;

    AvatarUploadCancellationSignal(AvatarUploadRunnable task) {
        this.task = task;
    }

    @Override
    public boolean isCancelled() {
        return task.callback.activity.uploadCancelled;
    }
}
