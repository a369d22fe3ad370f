/*
 * Receives the upload token for the chosen avatar file and starts an AvatarUploadTask on a new
 * thread with it.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.api.ResultHandler;

class EditChildTokenCallback extends
		ResultHandler<TokenContentInfo> {

	final EditChildActivity activity;
	private final String path;

	@SuppressWarnings("rawtypes")
	EditChildTokenCallback(EditChildActivity editChildActivity,
			Context applicationContext, Class clazz,
			String path) {
		super(applicationContext, clazz);
		activity = editChildActivity;
		this.path = path;

	}

	@Override
	public void onSuccess(TokenContentInfo contentInfo) {
		new Thread(new AvatarUploadTask(this, path, contentInfo))
				.start();
	}

	@Override
	public void onFinished() {
		// Dismisses the dialog once the token request ends; it does not wait for the upload
		// thread.
		activity.dismissProgressDialog();
	}

}
