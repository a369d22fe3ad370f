/*
 * Signs a user in through WeChat. Tapping the WeChat icon shows a loading state and asks the Umeng
 * share SDK for OAuth on the WEIXIN platform, passing it a LoginAuthListener. requestLogin then
 * sends a LoginRequest to the login endpoint with a token, and a LoginProfileCallback that expects
 * a ProfileContentInfo reply. The SDK instance created in init also receives this activity's
 * results.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.LoginRequest;
import com.zenbetec.upup.api.RequestManager;

public class LoginActivity extends ToolbarBaseActivity implements View.OnClickListener{

	private ImageView weixinView;
	UMShareAPI shareApi;
	
	@SuppressLint("NewApi")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
	}

	@Override
	public void init(Bundle savedInstanceState)
	{
		super.init(savedInstanceState);
		// Kept in a field because authorizeWeixin and onActivityResult both use it, so init must
		// have run before either of them.
		shareApi= UMShareAPI.get(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		weixinView = (ImageView) findViewById(R.id.login_iv_weixin);
			weixinView.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.login_iv_weixin:
				authorizeWeixin();
				break;
		}

	}


	private  void authorizeWeixin(){
		showDefaultLoading();
		SHARE_MEDIA platform=SHARE_MEDIA.WEIXIN;
		// The activity itself is the Activity argument and the listener's owner, so the listener
		// can call back into requestLogin.
		shareApi.doOauthVerify(this, platform, new LoginAuthListener(this));
	}

	// The OAuth listener starts the login request once authorization succeeds
	void requestLogin(LoginRequest request){
		String url = "/userApi/user/login";
		RequestManager.getInstance().requestWithToken(activity,url, request,
				new LoginProfileCallback(this, this, ProfileContentInfo.class));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Umeng SDK reads the authorization result from this forwarded call, so removing it
		// cuts the OAuth round trip short.
		shareApi.onActivityResult(requestCode,resultCode, data);
	}
}
