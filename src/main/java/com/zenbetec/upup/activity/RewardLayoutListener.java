package com.zenbetec.upup.activity;

import android.view.View;

/**
 * Gives the side cards their starting 0.7 scale after layout, because onScrolled only runs once
 * the list scrolls.
 */
class RewardLayoutListener implements View.OnLayoutChangeListener {
	private final DiscoveryFragment fragment;

	RewardLayoutListener(DiscoveryFragment discoveryFragment) {
		fragment = discoveryFragment;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		// With fewer than three children there is one neighbour: child 1 when the first card is
		// current, otherwise child 0.
		if (fragment.rewardPager.getChildCount() < 3) {
			if (fragment.rewardPager.getChildAt(1) != null) {
				if (fragment.rewardPager.getCurrentPosition() == 0) {
					View v1 = fragment.rewardPager.getChildAt(1);
					v1.setScaleY(0.7f);
					v1.setScaleX(0.7f);
				} else {
					View v1 = fragment.rewardPager.getChildAt(0);
					v1.setScaleY(0.7f);
					v1.setScaleX(0.7f);
				}
			}
		} else {
			// With three or more children, children 0 and 2 are the cards beside the centred one.
			if (fragment.rewardPager.getChildAt(0) != null) {
				View v0 = fragment.rewardPager.getChildAt(0);
				v0.setScaleY(0.7f);
				v0.setScaleX(0.7f);
			}
			if (fragment.rewardPager.getChildAt(2) != null) {
				View v2 = fragment.rewardPager.getChildAt(2);
				v2.setScaleY(0.7f);
				v2.setScaleX(0.7f);
			}
		}
	}

}
