/*
 * Result handler for IdeaDetailActivity requests that need no feedback. Success, finish and
 * showToast are all overridden to do nothing, so even messages the base handler would toast stay
 * hidden.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class EmptyCallback extends ResultHandler<BaseContentInfo> {
	final IdeaDetailActivity activity;

	EmptyCallback(IdeaDetailActivity activity, Context context, Class cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(BaseContentInfo response) {
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void showToast(String message) {
	}
}
