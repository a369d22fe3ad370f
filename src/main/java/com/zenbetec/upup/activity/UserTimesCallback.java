/*
 * Appends a further page to the user page's times list, in the same timesAdapter that
 * UserPageProfileCallback filled. It never clears the adapter, so each call adds after the items
 * already shown.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.UserTimes;
import com.zenbetec.upup.entry.contentinfo.UserTimesListContentInfo;

import java.util.List;

class UserTimesCallback extends ResultHandler<UserTimesListContentInfo> {

	final UserPageActivity activity;

	UserTimesCallback(final UserPageActivity activity, Context ctx,
                      Class<UserTimesListContentInfo> contentInfoClz) {
		super(ctx, contentInfoClz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserTimesListContentInfo content) {
		List<UserTimes> data = content.getData();
		if (data != null && data.size() > 0) {
			this.activity.timesAdapter.addItems(data);
			activity.timesAdapter.notifyDataSetChanged();
			// Fewer than 10 entries marks the last page. onFinished only completes the list's load
			// state and, unlike the profile callback, leaves the loading views alone.
			if (data.size() < 10) {
				this.activity.timesListView.setHasMore(false);
			} else {
				this.activity.timesListView.setHasMore(true);
			}
		} else {
			this.activity.timesListView.setHasMore(false);
		}
	}

	@Override
	public void onFinished() {
		this.activity.timesListView.onLoadComplete();
	}

}
