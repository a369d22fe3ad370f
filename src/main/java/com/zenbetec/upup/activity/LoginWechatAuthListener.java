/*
 * Second login step: turns the platform profile map into a LoginRequest and hands it to
 * LoginActivity.requestLogin. It reaches the activity through the LoginAuthListener that created
 * it, and on error or cancel it toasts and dismisses the progress dialog the same way that first
 * step does.
 */
package com.zenbetec.upup.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenbetec.upup.entry.request.LoginRequest;
import com.zenbetec.upup.util.ToastUtil;

import java.util.Map;

class LoginWechatAuthListener implements UMAuthListener {
	final LoginAuthListener authListener;

	LoginWechatAuthListener(LoginAuthListener authListener) {
		this.authListener=authListener;
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
		LoginRequest loginRequest = new LoginRequest();
		// The account id comes from unionid.
		loginRequest.setAccountId(data.get("unionid"));
		// A key missing from the map leaves that request field null.
		loginRequest.setAvatar(data.get("headimgurl"));
		loginRequest.setName(data.get("nickname"));
		loginRequest.setOpenId(data.get("openid"));
		// The source is fixed at 1 for every request built here.
		loginRequest.setSource(1);
		authListener.loginActivity.requestLogin(loginRequest);
	}

	@Override
	public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
		ToastUtil.showShort(authListener.loginActivity.activity, "授权失败");
		authListener.loginActivity.dismissProgressDialog();
	}

	@Override
	public void onCancel(SHARE_MEDIA media, int action) {
		ToastUtil.showShort(authListener.loginActivity.activity, "取消授权");
		authListener.loginActivity.dismissProgressDialog();
	}
}
