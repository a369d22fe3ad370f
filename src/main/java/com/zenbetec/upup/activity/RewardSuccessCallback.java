/*
 * After a reward succeeds, shows a confirmation toast, broadcasts home_have_change with
 * cardPackType MY_TASKS for any registered receiver, sets RESULT_OK on RewardActivity and returns
 * to MainActivity.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.util.ToastUtil;

class RewardSuccessCallback extends ResultHandler<BaseContentInfo> {
	final RewardActivity activity;

	RewardSuccessCallback(RewardActivity activity, Context context, Class<BaseContentInfo> cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(BaseContentInfo result) {
		ToastUtil.showShort(activity.context, "打赏成功");

		Intent home = new Intent();
		home.putExtra("cardPackType", HomePage.CardPackType.MY_TASKS);
		home.setAction("home_have_change");
		activity.sendBroadcast(home);
		activity.setResult(android.app.Activity.RESULT_OK);

		Intent intent = new Intent(activity.context,MainActivity.class);
		// CLEAR_TOP clears activities above an existing MainActivity, including RewardActivity
		// when it sits above it in the same task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	public void onFinished() {
		activity.dismissProgressDialog();
	}
}
