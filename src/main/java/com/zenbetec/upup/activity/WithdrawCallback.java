/*
 * Handles a successful withdrawal from WalletChangeActivity by showing a toast and starting
 * BalanceActivity. Nothing is done when the request finishes.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.util.ToastUtil;

class WithdrawCallback extends ResultHandler<BaseContentInfo> {

	final WalletChangeActivity activity;

	WithdrawCallback(final WalletChangeActivity activity, Context ctx,
					 Class<BaseContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseContentInfo content) {
		// On success, goes back to the BalanceActivity below, closing this screen.
		ToastUtil.showShort(this.activity.activity, "提现成功");
		Intent intent = new Intent(this.activity.activity,
				BalanceActivity.class);
		// CLEAR_TOP removes the activities above an existing BalanceActivity, and SINGLE_TOP
		// reuses that instance instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.activity.startActivity(intent);
	}

	@Override
	public void onFinished() {
	}
}
