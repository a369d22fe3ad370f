/*
 * Handles MainActivity's update check. When the response reports an update, a dialog appears: its
 * confirm button runs UpdateConfirmListener and its cancel button only closes it. onFinished
 * dismisses the progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.UpdateContentInfo;

class UpdateCheckCallback extends ResultHandler<UpdateContentInfo> {
	final MainActivity mainActivity;

	UpdateCheckCallback(MainActivity mainActivity, Context context, Class cls) {
		super(context, cls);
		this.mainActivity=mainActivity;
	}

	@Override
	public void onSuccess(UpdateContentInfo response) {
		if(response.getData().isUpdate()){
			new android.support.v7.app.AlertDialog.Builder(mainActivity.activity).setMessage("现在有新的版本,马上更新...").setPositiveButton("确定", new UpdateConfirmListener(this)).setNegativeButton("取消", null).create().show();
		}
	}

	@Override
	public void onFinished() {
		mainActivity.dismissProgressDialog();
	}
}
