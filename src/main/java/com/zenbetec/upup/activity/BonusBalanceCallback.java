package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.util.MoneyFormat;

class BonusBalanceCallback extends ResultHandler<BalanceContentInfo> {
	final SetBonusActivity activity;
	BonusBalanceCallback(SetBonusActivity activity,Context context, Class<BalanceContentInfo> cls) {
		super(context,cls);
		this.activity=activity;
	}
	@Override
	public void onSuccess(BalanceContentInfo result) {
		// Kept on the activity for later use. getData() must be non-null or the next line throws.
		activity.balance =result.getData();
		// The amount goes through MoneyFormat.scaleTwoDecimals, followed by 元, with no currency
		// sign.
		activity.balanceView.setText(String.format("%s元", MoneyFormat.scaleTwoDecimals(activity.balance.getBalance())));
	}
	@Override
	public void onFinished() {
		activity.hideLoading();
	}
}
