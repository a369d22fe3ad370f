/*
 * After each layout of the reward pager, shrinks the children on either side of the centered one
 * to 0.7 scale. This way the side cards start at the same size RewardScrollListener gives them at
 * rest, before any scroll has happened.
 */
package com.zenbetec.upup.activity;

import android.view.View;

class RewardLayoutListener implements View.OnLayoutChangeListener {
	private final DiscoveryFragment fragment;

	RewardLayoutListener(DiscoveryFragment discoveryFragment) {
		fragment = discoveryFragment;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		// With two children, which one is the neighbour depends on the position: at position 0 it
		// is child 1, otherwise child 0.
		if (fragment.rewardPager.getChildCount() < 3) {
			if (fragment.rewardPager.getChildAt(1) != null) {
				if (fragment.rewardPager.getCurrentPosition() == 0) {
					View neighbour = fragment.rewardPager.getChildAt(1);
					neighbour.setScaleY(0.7f);
					neighbour.setScaleX(0.7f);
				} else {
					View neighbour = fragment.rewardPager.getChildAt(0);
					neighbour.setScaleY(0.7f);
					neighbour.setScaleX(0.7f);
				}
			}
		} else {
			// With three or more children, child 1 is treated as the centered one and children 0
			// and 2 are shrunk.
			if (fragment.rewardPager.getChildAt(0) != null) {
				View previous = fragment.rewardPager.getChildAt(0);
				previous.setScaleY(0.7f);
				previous.setScaleX(0.7f);
			}
			if (fragment.rewardPager.getChildAt(2) != null) {
				View next = fragment.rewardPager.getChildAt(2);
				next.setScaleY(0.7f);
				next.setScaleX(0.7f);
			}
		}
	}

}
