/*
 * Loads the profile for the user page. It stores the profile on UserPageActivity, binds the
 * header, and replaces the times list with the first page carried inside the profile. Later pages
 * come from UserTimesCallback, which appends to the same adapter.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.UserTimes;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

import java.util.List;

class UserPageProfileCallback extends ResultHandler<ProfileContentInfo> {
	final UserPageActivity activity;

	UserPageProfileCallback(final UserPageActivity activity, Context ctx,
			Class<ProfileContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ProfileContentInfo content) {
		this.activity.profile = content.getData();
		this.activity.bindProfile();
		List<UserTimes> data = content.getData().getUserTimesList();
		// A reload starts the times over.
		this.activity.timesAdapter.clearItems();
		if (data != null && data.size() > 0) {
			this.activity.timesAdapter.addItems(data);
			activity.timesAdapter.notifyDataSetChanged();
			// As in the other paged lists, fewer than 10 entries marks the last page, and 10 or
			// more keeps further loading on.
			if (data.size() < 10) {
				this.activity.timesListView.setHasMore(false);
			} else {
				this.activity.timesListView.setHasMore(true);
			}
		} else {
			this.activity.timesListView.setHasMore(false);
		}
		this.activity.timesListView.setVisibility(View.VISIBLE);

	}

	@Override
	public void showToast(String message) {
		super.showToast(message);
		// onSuccess always makes the times list visible. So after one successful load, a failed
		// reload only shows the toast and keeps the page as it is.
		if (this.activity.timesListView.getVisibility() == View.GONE) {
			this.activity.showError();
		}
	}

	@Override
	public void onFinished() {
		this.activity.timesListView.onLoadComplete();
		this.activity.hideLoading();
	}
}
