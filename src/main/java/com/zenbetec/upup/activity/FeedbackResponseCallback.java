/*
 * Handles the feedback submission: on success it shows a short toast and closes the screen.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.util.ToastUtil;

class FeedbackResponseCallback extends
		ResultHandler<BaseContentInfo> {
	private final FeedbackActivity activity;

	FeedbackResponseCallback(FeedbackActivity feedbackActivity,
			Context context, Class clazz) {
		super(context, clazz);
		activity = feedbackActivity;
	}

	@Override
	public void onSuccess(BaseContentInfo contentInfo) {
		ToastUtil.showShort(activity.context, "提交成功");
		activity.finish();
	}

	@Override
	public void onFinished() {
		activity.dismissProgressDialog();
		// The submit control is re-enabled on every outcome, so the user can try again after a
		// failure.
		activity.enableSubmit();
	}
}
