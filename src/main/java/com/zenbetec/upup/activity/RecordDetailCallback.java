/*
 * Response handler for RecordDetailActivity whose showToast, onSuccess and onFinished bodies are
 * all empty, so a response through it changes no view and this handler's showToast displays
 * nothing.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class RecordDetailCallback extends ResultHandler<BaseContentInfo> {
	final RecordDetailActivity activity;
	RecordDetailCallback(RecordDetailActivity activity,Context context, Class<BaseContentInfo> cls) {
		super(context,cls);
		this.activity=activity;
	}

	@Override
	public void showToast(String msg) {
	}

	@Override
	public void onSuccess(BaseContentInfo result) {
	}

	@Override
	public void onFinished() {
	}
}
