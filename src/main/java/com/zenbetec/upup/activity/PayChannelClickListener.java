/*
 * Handles a tap in the pay-channel dialog. It creates an order, passing payType and the tapped
 * index, only while the activity's changeType is 0.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.util.ToastUtil;

class PayChannelClickListener implements DialogInterface.OnClickListener {
	final WalletChangeActivity activity;
	private final String payType;
	
	PayChannelClickListener(final WalletChangeActivity activity,
			final String payType) {
		this.activity = activity;
		this.payType = payType;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {    				
		if (this.activity.changeType == 0) {
			// Index 1 is the WeChat channel. The order is created only if WeChat is installed and
			// supports the API. Otherwise a toast asks the user to install or update it.
			if (which == 1) {
				if(!this.activity.wxApi.isWXAppInstalled()){
					ToastUtil.showShort(this.activity.activity, "请先安装微信应用");
					return;
				}
				if(!this.activity.wxApi.isWXAppSupportAPI()){
					ToastUtil.showShort(this.activity.activity, "请先更新微信应用");
					return;
				}
			}
			this.activity.createOrder(payType, which);
		} 
	}
}
