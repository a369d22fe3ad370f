/*
 * Passes the returned pay config to WalletChangeActivity.payInBackground. It dismisses the
 * activity's progress dialog when the request finishes.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.PayConfigContentInfo;

class PayConfigCallback extends ResultHandler<PayConfigContentInfo> {

	final WalletChangeActivity activity;

	PayConfigCallback(final WalletChangeActivity activity, Context ctx,
			Class<PayConfigContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(PayConfigContentInfo content) {
		this.activity.payInBackground(content.getData().getPayConfig());
	}

	@Override
	public void onFinished() {
		this.activity.dismissProgressDialog();
	}
}
