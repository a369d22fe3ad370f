/*
 * On success of this SetSpouseActivity request, opens IdeaAdoptedActivity with taskType 0, and
 * onFinished hides the loading view. showToast only defers to the base handler.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class SpouseAdoptedCallback extends ResultHandler<BaseContentInfo> {
	final SetSpouseActivity activity;

	SpouseAdoptedCallback(SetSpouseActivity activity, Context context, Class<BaseContentInfo> cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
	}

	@Override
	public void onSuccess(BaseContentInfo result) {
		Intent intent = new Intent(activity.context, IdeaAdoptedActivity.class);
		intent.putExtra("taskType", 0);
		activity.startActivity(intent);
	}

	@Override
	public void onFinished() {
		activity.hideLoading();
	}
}
