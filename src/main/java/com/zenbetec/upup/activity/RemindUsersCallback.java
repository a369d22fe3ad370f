/*
 * Fills RecordRemindUserActivity's user list from one page of results, replacing it for loadType 0
 * and appending otherwise, and sets whether more pages can load. On an error toast the
 * network-error view is shown if the list has never been made visible.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;

import java.util.List;

class RemindUsersCallback extends ResultHandler<UsersContentInfo> {
	final RecordRemindUserActivity activity;
	private final int loadType;

	RemindUsersCallback(RecordRemindUserActivity activity, Context context, Class<UsersContentInfo> cls, int loadType) {
		super(context, cls);
		this.activity=activity;
		this.loadType=loadType;
	}

	@Override
	public void onSuccess(UsersContentInfo result) {
		if (loadType == 0) {
			activity.adapter.clearItems();
		}

		List<User> users = result.getData();
		if (users != null && users.size() > 0) {
			activity.adapter.addItems(users);
			activity.adapter.notifyDataSetChanged();
			// A page of fewer than 10 users, such as 3, ends paging; exactly 10 leaves load-more
			// on.
			if (users.size() < 10) {
				activity.listView.setHasMore(false);
			} else {
				activity.listView.setHasMore(true);
			}
		} else {
			activity.listView.setHasMore(false);
		}
		// The list is made visible even for an empty page, so later errors no longer bring up the
		// network-error view.
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
		if(activity.listView.getVisibility()== View.GONE){
			activity.showNetworkError();
		}
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
		activity.hideLoading();
	}
}
