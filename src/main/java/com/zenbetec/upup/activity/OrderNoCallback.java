/*
 * Receives the newly created order number and starts the matching pay-config request on
 * WalletChangeActivity. Order type 0 goes to the Alipay request, and any other value goes to the
 * WeChat request.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.OrderNoContentInfo;

class OrderNoCallback extends ResultHandler<OrderNoContentInfo> {

	final WalletChangeActivity activity;
	private final int orderType;

	OrderNoCallback(final WalletChangeActivity activity, Context ctx,
					Class<OrderNoContentInfo> contentInfoClz, int orderType) {
		super(ctx, contentInfoClz);
		this.activity = activity;
		this.orderType = orderType;
	}

	@Override
	public void onSuccess(OrderNoContentInfo content) {
		if (this.orderType == 0) {
			this.activity.requestAlipayPayConfig(content.getData()
					.getOrderNo());
		} else {
			this.activity.requestWeixinPayConfig(content.getData()
					.getOrderNo());
		}

	}

	/**
	 * An error toast also dismisses the progress dialog. onFinished leaves the dialog open,
	 * because the pay-config callbacks that follow dismiss it when they finish.
	 */
	@Override
	public void showToast(String message) {
		super.showToast(message);
		this.activity.dismissProgressDialog();
	}

	@Override
	public void onFinished() {
	}
}
