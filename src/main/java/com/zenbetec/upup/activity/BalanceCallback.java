/*
 * Handles the balance request for WalletChangeActivity. On success it stores the returned data on
 * the activity and shows the balance formatted as yuan. When the request finishes it dismisses the
 * activity's progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.util.MoneyFormat;

class BalanceCallback extends ResultHandler<BalanceContentInfo> {

	final WalletChangeActivity activity;

	BalanceCallback(final WalletChangeActivity activity, Context ctx,
					Class<BalanceContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BalanceContentInfo content) {
		this.activity.balance = content.getData();
		this.activity.balanceView.setText(String.format("¥%s元",
				MoneyFormat.toMoneyString(content.getData().getBalance())));
	}

	@Override
	public void onFinished() {
		this.activity.dismissProgressDialog();
	}
}
