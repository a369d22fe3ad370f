/*
 * Last step of login: the loaded profile is saved through App, MainActivity is started and
 * LoginActivity finishes. The progress dialog is dismissed in onFinished.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class LoginProfileCallback extends ResultHandler<ProfileContentInfo> {
	final LoginActivity loginActivity;

	LoginProfileCallback(LoginActivity loginActivity, Context context, Class cls) {
		super(context, cls);
		this.loginActivity=loginActivity;
	}

	@Override
	public void onSuccess(ProfileContentInfo response) {
		App.saveProfile(response.getData());
		
		Intent intent = new Intent(loginActivity.activity, MainActivity.class);
		// Finishing right after starting removes the login screen from the back stack, so pressing
		// back on the main screen does not return here.
		loginActivity.startActivity(intent);
		loginActivity.finish();
	}

	@Override
	public void onFinished() {
		loginActivity.dismissProgressDialog();
	}
}
