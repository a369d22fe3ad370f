/*
 * Passes the WeChat pay config from the response to WalletChangeActivity.sendWeixinPay. Like the
 * other pay-config callback, it dismisses the progress dialog when the request finishes.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.PayConfigWeixinContentInfo;

class PayConfigWeixinCallback extends
		ResultHandler<PayConfigWeixinContentInfo> {

	final WalletChangeActivity activity;

	PayConfigWeixinCallback(final WalletChangeActivity activity, Context ctx,
			Class<PayConfigWeixinContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(PayConfigWeixinContentInfo content) {
		this.activity.sendWeixinPay(content.getData().getPayConfig());
	}

	@Override
	public void onFinished() {
		this.activity.dismissProgressDialog();
	}

}
