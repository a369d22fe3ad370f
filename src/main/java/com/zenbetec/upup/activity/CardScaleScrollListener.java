/*
 * Rescales every visible card of homePager while it scrolls. A card in the centre slot gets scale
 * 1, and the scale falls to 0.85 once the card is a full card width away. This matches the 0.85
 * resting scale that the layout listener gives to the side cards.
 */
package com.zenbetec.upup.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CardScaleScrollListener extends RecyclerView.OnScrollListener {

	final HomeFragment fragment;

	CardScaleScrollListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// Scale each card by its distance from the centered position
		int childCount = fragment.homePager.getChildCount();
		// Reads child 0's width, so the pager must have at least one child when a scroll is
		// reported.
		int width = fragment.homePager.getChildAt(0).getWidth();
		// padding is the inset that centres one card, so a card whose left edge equals padding
		// sits exactly in the centre.
		int padding = (fragment.homePager.getWidth() - width) / 2;
		for (int j = 0; j < childCount; j++) {
			View v = recyclerView.getChildAt(j);
			float rate = 0;
			if (v.getLeft() <= padding) {
				if (v.getLeft() >= padding - v.getWidth()) {
					// Example: padding 274, card width 532 and left edge 8 give a rate of
					// (274-8)/532 = 0.5, and a scale of 1 - 0.5*0.15 = 0.925.
					rate = (padding - v.getLeft()) * 1f / v.getWidth();
				} else {
					rate = 1;
				}
				v.setScaleY(1 - rate * (1 - 0.85F));
				v.setScaleX(1 - rate * (1 - 0.85F));
			} else {
				if (v.getLeft() <= recyclerView.getWidth() - padding) {
					// To the right of centre, the rate rises as the card nears the middle and
					// reaches 1 at left == padding. A card whose left edge is past width - padding
					// keeps rate 0 and so gets scale 0.85.
					rate = (recyclerView.getWidth() - padding - v
							.getLeft()) * 1f / v.getWidth();
				}
				v.setScaleY(rate * (1 - 0.85F) + 0.85F);
				v.setScaleX(rate * (1 - 0.85F) + 0.85F);
			}
		}
	}
}
