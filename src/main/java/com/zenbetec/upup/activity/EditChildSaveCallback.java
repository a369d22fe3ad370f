/*
 * Handles the save request on the edit-child screen. On success it marks the activity RESULT_OK
 * and closes it, and it always dismisses the progress dialog when the request ends.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.api.ResultHandler;

class EditChildSaveCallback extends
		ResultHandler<BaseContentInfo> {
	private final EditChildActivity activity;

	EditChildSaveCallback(EditChildActivity editChildActivity,
			Context context,
			@SuppressWarnings("rawtypes") Class clazz) {
		super(context, clazz);
		activity = editChildActivity;
	}

	@Override
	public void onSuccess(BaseContentInfo contentInfo) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFinished() {
		activity.dismissProgressDialog();
	}

}
