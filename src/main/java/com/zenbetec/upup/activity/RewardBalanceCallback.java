/*
 * Loads the user's balance for RewardActivity, keeps it on the activity and shows it as ¥…元 using
 * MoneyFormat.toMoneyString; the progress dialog is dismissed in onFinished.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.util.MoneyFormat;

class RewardBalanceCallback extends ResultHandler<BalanceContentInfo> {
	final RewardActivity activity;
	RewardBalanceCallback(RewardActivity activity,Context context, Class<BalanceContentInfo> cls) {
		super(context,cls);
		this.activity=activity;
	}
	@Override
	public void onSuccess(BalanceContentInfo result) {
		activity.balance = result.getData();
		// Formats straight from result.getData(), the same object just stored in activity.balance.
		activity.balanceView.setText(String.format("¥%s元", MoneyFormat.toMoneyString(result.getData().getBalance())));
	}
	@Override
	public void onFinished() {
		activity.dismissProgressDialog();
	}
}
