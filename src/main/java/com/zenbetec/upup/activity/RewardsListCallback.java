/*
 * Delivers one page of rewards to RewardsListFragment. A loadType of 0 comes from the first load
 * or a refresh and clears the adapter; 1 comes from load-more and appends. Fewer than 10 rewards
 * turns load-more off.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Reward;
import com.zenbetec.upup.entry.contentinfo.RewardsContentInfo;

import java.util.List;

class RewardsListCallback extends ResultHandler<RewardsContentInfo> {
	final RewardsListFragment fragment;
	private final int loadType;

	RewardsListCallback(RewardsListFragment fragment, Context context, Class<RewardsContentInfo> cls, int loadType) {
		super(context, cls);
		this.fragment=fragment;
		this.loadType=loadType;
	}

	@Override
	public void onSuccess(RewardsContentInfo result) {
		if (loadType == 0) {
			fragment.adapter.clearItems();
		}

		List<Reward> rewards = result.getData();
		if (rewards != null && rewards.size() > 0) {
			fragment.adapter.addItems(rewards);
			fragment.adapter.notifyDataSetChanged();
			if (rewards.size() < 10) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.setHasMore(true);
			}
		} else {
			fragment.listView.setHasMore(false);
		}
		// After the first success the list stays visible, so showToast only falls back to the
		// network-error view before any page has loaded.
		fragment.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
		if(fragment.listView.getVisibility()== View.GONE){
			fragment.showNetworkError();
		}
	}

	@Override
	public void onFinished() {
		// Ends the pull-to-refresh or load-more state and hides the loading view.
		fragment.listView.onLoadComplete();
		fragment.hideLoading();
	}
}
