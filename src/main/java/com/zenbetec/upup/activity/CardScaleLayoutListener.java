/*
 * After each layout of homePager, shrinks the cards beside the current one to 0.85, so only the
 * centred card is shown at full size. With fewer than three children, the neighbour is child 1
 * when the pager is at position 0 and child 0 otherwise. With three or more children, children 0
 * and 2 are the cards on either side of the middle one.
 */
package com.zenbetec.upup.activity;

import android.view.View;

class CardScaleLayoutListener implements View.OnLayoutChangeListener {

	final HomeFragment fragment;

	CardScaleLayoutListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
							   int bottom, int oldLeft, int oldTop, int oldRight,
							   int oldBottom) {
		if (fragment.homePager.getChildCount() < 3) {
			if (fragment.homePager.getChildAt(1) != null) {
				if (fragment.homePager.getCurrentPosition() == 0) {
					View neighbour = fragment.homePager.getChildAt(1);
					neighbour.setScaleY(0.85F);
					neighbour.setScaleX(0.85F);
				} else {
					View neighbour = fragment.homePager.getChildAt(0);
					neighbour.setScaleY(0.85F);
					neighbour.setScaleX(0.85F);
				}
			}
		} else {
			if (fragment.homePager.getChildAt(0)
					!= null) {
				View previous = fragment.homePager.getChildAt(0);
				previous.setScaleY(0.85F);
				previous.setScaleX(0.85F);
			}
			if (fragment.homePager.getChildAt(2)
					!= null) {
				View next = fragment.homePager.getChildAt(2);
				next.setScaleY(0.85F);
				next.setScaleX(0.85F);
			}
		}
	}
}
