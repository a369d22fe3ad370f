/*
 * Shows search results on UserSearchActivity. Mode 0 starts a fresh result list, and other modes
 * append the next page. The list is made visible before onDataLoaded is called.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;

import java.util.List;

class UserSearchCallback extends ResultHandler<UsersContentInfo> {

	final UserSearchActivity activity;
	private final int loadMode;

	UserSearchCallback(UserSearchActivity activity, Context ctx, Class<UsersContentInfo> contentInfoClz, int refresh) {
		super(ctx, contentInfoClz);
		this.activity = activity;
		this.loadMode = refresh;
	}

	@Override
	public void onSuccess(UsersContentInfo content) {
		List<User> data = content.getData();
		if (loadMode == 0) {
			this.activity.adapter.clearItems();
		}
		if (data != null && data.size() > 0) {
			this.activity.adapter.addItems(data);
			this.activity.adapter.notifyDataSetChanged();

			// A page of fewer than 10 users ends paging. A null or empty page also ends paging
			// without touching the adapter. So a new search with no hits leaves the list cleared
			// but visible.
			if (data.size() < 10) {
				this.activity.listView.setHasMore(false);
			} else {
				this.activity.listView.setHasMore(true);
			}
		} else {
			this.activity.listView.setHasMore(false);
		}
		this.activity.listView.setVisibility(View.VISIBLE);
		this.activity.onDataLoaded();
	}

	@Override
	public void onFinished() {
		this.activity.listView.onLoadComplete();
		this.activity.hideLoading();
	}
}
