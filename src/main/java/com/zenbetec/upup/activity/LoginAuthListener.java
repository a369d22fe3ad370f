/*
 * First step of third-party login. When authorization completes, it requests the user's platform
 * info through the share API, passing a LoginWechatAuthListener chained to itself. On error or
 * cancel it shows a short toast and dismisses LoginActivity's progress dialog.
 */
package com.zenbetec.upup.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenbetec.upup.util.ToastUtil;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
	final LoginActivity loginActivity;

	LoginAuthListener(LoginActivity loginActivity) {
		this.loginActivity=loginActivity;
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
		loginActivity.shareApi.getPlatformInfo(loginActivity.activity, media, new LoginWechatAuthListener(this));
	}

	@Override
	public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
		ToastUtil.showShort(loginActivity.activity, "授权失败");
		loginActivity.dismissProgressDialog();
	}

	@Override
	public void onCancel(SHARE_MEDIA media, int action) {
		ToastUtil.showShort(loginActivity.activity, "取消授权");
		loginActivity.dismissProgressDialog();
	}
}
