/*
 * Fills UserIntimacyActivity's paged list from an intimacy request. Load mode 0 replaces the list,
 * and any other mode appends the next page. After each load it updates whether more pages exist,
 * and it hides the list when no items remain.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.UserIntimacy;
import com.zenbetec.upup.entry.contentinfo.UserIntimacysContentInfo;

import java.util.List;

class UserIntimacyCallback extends ResultHandler<UserIntimacysContentInfo> {

	final UserIntimacyActivity activity;
	private final int loadMode;

	UserIntimacyCallback(UserIntimacyActivity activity, Context ctx, Class<UserIntimacysContentInfo> contentInfoClz, int refresh) {
		super(ctx, contentInfoClz);
		this.activity = activity;
		this.loadMode = refresh;
	}

	@Override
	public void onSuccess(UserIntimacysContentInfo content) {
		if (loadMode == 0) {
			this.activity.adapter.clearItems();
		}
		List<UserIntimacy> userIntimacyList = content.getData();
		if (userIntimacyList != null && userIntimacyList.size() > 0) {
			this.activity.adapter.addItems(userIntimacyList);
			this.activity.adapter.notifyDataSetChanged();
			// A page of fewer than 10 items is treated as the last one. For example, 7 results
			// turn off further loading, while exactly 10 leave it on.
			if (userIntimacyList.size() < 10) {
				this.activity.listView.setHasMore(false);
			} else {
				this.activity.listView.setHasMore(true);
			}
		} else {
			this.activity.listView.setHasMore(false);
		}

		if (this.activity.adapter.getCount() > 0) {
			this.activity.listView.setVisibility(View.VISIBLE);
		}else{
			this.activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFinished() {
		this.activity.listView.onLoadComplete();
		this.activity.hideLoading();
	}

	@Override
	public void showToast(String message) {
		super.showToast(message);

		// An error shows the error view only when the list is hidden, so a failed later page keeps
		// the items already loaded on screen.
		if (this.activity.listView.getVisibility() == View.GONE) {
			this.activity.showError();
		}
	}
}
