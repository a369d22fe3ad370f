/*
 * Handles a spouse profile response for SetSpouseActivity. It saves the returned profile, then
 * adds the header view when the current user has no spouse and removes it otherwise before
 * refreshing the adapter. The url given at construction tells which request this response answers.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.util.StringUtils;

class SpouseCallback extends ResultHandler<ProfileContentInfo> {
	final SetSpouseActivity activity;
	private final String url;

	SpouseCallback(SetSpouseActivity activity, Context context, Class<ProfileContentInfo> cls, String url) {
		super(context, cls);
		this.activity=activity;
		this.url=url;
	}

	@Override
	public void onSuccess(ProfileContentInfo result) {
		App.saveProfile(result.getData());

		// A cancel clears the spouse even when the response still carries it, before the header check sees it.
		if (url.equals("/userApi/user/cancelSpouse")) {
			App.currentUser.setSpouse(null);
			App.currentUser.setSpouseUser(null);
		}

		// Reads App.currentUser after saveProfile, so that user must be non-null here.
		if (StringUtils.isEmpty(App.currentUser.getSpouse())) {
			// Added with null data and isSelectable false, so the header is not selectable as a
			// list item.
			activity.listView.getRefreshableView().addHeaderView(activity.headerView, null, false);
		} else {
			activity.listView.getRefreshableView().removeHeaderView(activity.headerView);
		}

		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFinished() {
		activity.hideLoading();
	}
}
