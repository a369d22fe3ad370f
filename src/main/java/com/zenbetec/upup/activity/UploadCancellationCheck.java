/*
 * Cancellation signal the upload SDK polls during an avatar upload; setting uploadCancelled on the
 * EditChildActivity makes it report true.
 */
package com.zenbetec.upup.activity;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancellationCheck implements
		UpCancellationSignal {

	final AvatarUploadTask task;

	UploadCancellationCheck(AvatarUploadTask avatarUploadTask) {
		task = avatarUploadTask;
	}

	@Override
	public boolean isCancelled() {
		return task.callback.activity.uploadCancelled;
	}
}
