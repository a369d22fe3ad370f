/*
 * Lets the Qiniu upload check the add-idea activity's cancelled flag, reached through the upload
 * task's parent.
 */
package com.zenbetec.upup.activity;

import com.qiniu.android.storage.UpCancellationSignal;

class QiniuUploadCancellationSignal implements UpCancellationSignal {
    final AddIdeaUploadTask outer;

    QiniuUploadCancellationSignal(AddIdeaUploadTask outer) {
        this.outer = outer;
    }

    @Override
    public boolean isCancelled() {
        return outer.parent.activity.cancelled;
    }
}
