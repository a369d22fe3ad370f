/*
 * Scales each visible reward card while the pager scrolls: 1.0 when centered, easing linearly to
 * 0.7 as it moves one card width away.
 */
package com.zenbetec.upup.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RewardScrollListener extends RecyclerView.OnScrollListener {
	private final DiscoveryFragment fragment;

	RewardScrollListener(DiscoveryFragment discoveryFragment) {
		fragment = discoveryFragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int itemCount = fragment.rewardPager
				.getChildCount();
		if (itemCount == 0) {
			return;
		}
		int itemWidth = fragment.rewardPager
				.getChildAt(0).getWidth();
		// The left edge of a centered card; the first child's width is used for all, so cards are
		// assumed equally wide.
		int padding = (fragment.rewardPager.getWidth() - itemWidth) / 2;
		for (int i = 0; i < itemCount; i++) {
			View child = recyclerView.getChildAt(i);
			float scale = 0;
			// Left of center, the fraction of a card width moved past that edge is capped at 1 and
			// sets scale to 1 - 0.3 * fraction.
			if (child.getLeft() <= padding) {

				if (child.getLeft() >= padding - child.getWidth()) {

					scale = (padding - child.getLeft()) * 1.0f
							/ child.getWidth();
				} else {
					scale = 1;
				}
				child.setScaleY(1 - scale * 0.3f);
				child.setScaleX(1 - scale * 0.3f);

			} else {

				if (child.getLeft() > recyclerView.getWidth() - padding) {
					scale = 0;
				} else {
					// Example: pager 1080 px wide, card 600 px, padding 240. A card at left 540
					// gives (1080 - 240 - 540) / 600 = 0.5, so its scale is 0.85. At left 840 the
					// fraction is 0, giving 0.7.
					scale = (recyclerView.getWidth() - padding - child.getLeft())
							* 1.0f / child.getWidth();
				}
				child.setScaleY(0.3f * scale + 0.7f);
				child.setScaleX(0.3f * scale + 0.7f);
			}

		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}
}
