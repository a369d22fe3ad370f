/*
 * Loads a page of rewards into RewardedActivity: loadType 0 clears the adapter first, any other
 * value appends, and the page size of 10 decides whether load-more stays on. The list becomes
 * visible after any successful response; an error while it is still GONE shows the network-error
 * view. onFinished stops the refresh indicator and hides loading.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Reward;
import com.zenbetec.upup.entry.contentinfo.RewardsContentInfo;

import java.util.List;

class RewardedCallback extends ResultHandler<RewardsContentInfo> {
	final RewardedActivity activity;
	private final int loadType;

	RewardedCallback(RewardedActivity activity,Context context, Class<RewardsContentInfo> cls, int loadType) {
		super(context,cls);
		this.activity=activity;
		this.loadType=loadType;
	}

	@Override
	public void onSuccess(RewardsContentInfo result) {
		if (loadType == 0) {
			activity.adapter.clearItems();
		}

		List<Reward> rewards = result.getData();
		if (rewards != null && rewards.size() > 0) {
			activity.adapter.addItems(rewards);
			activity.adapter.notifyDataSetChanged();
			// For example 9 rewards ends paging and 10 keeps it on; an empty or null page also
			// ends it.
			if (rewards.size() < 10) {
				activity.listView.setHasMore(false);
			} else {
				activity.listView.setHasMore(true);
			}
		} else {
			activity.listView.setHasMore(false);
		}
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
