/*
 * Applies a discovery home-page response to DiscoveryFragment: it replaces the record list,
 * rebuilds the activity carousel and reward pager, and handles the error and completion paths.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.adapter.DiscoveryRewardAdapter;
import com.zenbetec.upup.entry.contentinfo.DiscoveryContentInfo;
import com.zenbetec.upup.api.ResultHandler;

@SuppressWarnings("rawtypes")
class DiscoveryResponseCallback extends
		ResultHandler<DiscoveryContentInfo> {
	private final DiscoveryFragment fragment;

	DiscoveryResponseCallback(
			DiscoveryFragment discoveryFragment, Context context, Class clazz) {
		super(context, clazz);
		fragment = discoveryFragment;
	}

	@Override
	public void onSuccess(DiscoveryContentInfo discoveryContentInfo) {
		fragment.adapter.clearItems();
		fragment.adapter.addItems(discoveryContentInfo
				.getData().getRecommendationRecords());
		fragment.adapter.notifyDataSetChanged();
		fragment.showDiscovery(discoveryContentInfo
				.getData());
		fragment.rewardPager
				.setAdapter(new DiscoveryRewardAdapter(
						fragment.getContext(), discoveryContentInfo
								.getData().getNewestRewardList()));

		fragment.rewardPager.scrollToPosition(0);

		// First point at which the list becomes visible after onCreateView hid it.
		fragment.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String message) {
		// An error message also swaps in the fragment's error view.
		super.showToast(message);
		fragment.showError();
	}

	@Override
	public void onFinished() {
		// Ends the pull-to-refresh indicator and the loading view on success and on failure alike.
		fragment.listView.onLoadComplete();
		fragment.hideLoading();
	}
}
