/*
 * Handles payment results sent to this Handler as messages. Message what 1 carries a raw result
 * string, and PayResult parses that string into a status.
 */
package com.zenbetec.upup.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenbetec.upup.util.ToastUtil;
import com.zenbetec.upup.util.pay.PayResult;

class PayResultHandler extends Handler {

	final WalletChangeActivity activity;

	PayResultHandler(final WalletChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);

			payResult.parseResult();
			String resultStatus = payResult.getResultStatus();
			// Status 9000 shows a success toast and closes the screen. Status 8000 says the result
			// is still being confirmed. Any other status reports failure. In the last two cases
			// the screen stays open.
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtil.showShort(this.activity.activity, "充值成功");
				this.activity.finish();
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtil.showShort(this.activity.activity, "支付结果确认中");
				} else {
					ToastUtil.showShort(this.activity.activity, "支付失败");
				}
			}
			break;
		default:
			break;
		}
	}
}
