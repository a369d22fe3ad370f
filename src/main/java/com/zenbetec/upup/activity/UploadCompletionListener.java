/*
 * Receives the result of an avatar upload. On success it shows the local file in the activity's
 * avatar view and keeps the returned key as that view's tag.
 */
package com.zenbetec.upup.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenbetec.upup.util.ImageUtils;

import org.json.JSONObject;

class UploadCompletionListener implements
		UpCompletionHandler {

	final AvatarUploadTask task;
	private final String path;

	UploadCompletionListener(AvatarUploadTask task, String path) {
		this.task = task;
		this.path = path;
	}

	@Override
	public void complete(String key, ResponseInfo info,
			JSONObject jsonObject) {
		Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + jsonObject);
		// On success the key is stored as the avatar view's tag. On failure the tag stays as it
		// was and a toast is shown through the token callback.
		if (info.isOK()) {
			ImageUtils.displayImageResized(path, task.callback.activity.avatarView,
					300);
			task.callback.activity.avatarView.setTag(key);
		} else {
			task.callback.showToast("图片上传失败");
		}
	}
}
