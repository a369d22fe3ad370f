/*
 * Saves the fetched profile through App.saveProfile and then rebinds UserHomeFragment. The rebind
 * reads App.currentUser rather than the response, so it depends on the save running first. Loading
 * is hidden when the request finishes.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class UserProfileCallback extends ResultHandler<ProfileContentInfo> {

	final UserHomeFragment fragment;

	UserProfileCallback(final UserHomeFragment fragment, Context ctx,
						Class<ProfileContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ProfileContentInfo content) {
		App.saveProfile(content.getData());
		this.fragment.bindUser(App.currentUser);
	}

	@Override
	public void onFinished() {
		this.fragment.hideLoading();
	}
}
