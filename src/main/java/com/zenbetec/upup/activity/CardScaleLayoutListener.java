package com.zenbetec.upup.activity;

import android.view.View;

/**
 * After every layout, gives the side cards the 0.85 resting scale, because the scroll listener
 * only runs while scrolling.
 */
class CardScaleLayoutListener implements View.OnLayoutChangeListener {

	final HomeFragment fragment;

	CardScaleLayoutListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
							   int bottom, int oldLeft, int oldTop, int oldRight,
							   int oldBottom) {
		// With fewer than three children the pager is at an end. At position 0 the neighbour is
		// child 1, otherwise it is child 0.
		if (fragment.homePager.getChildCount() < 3) {
			if (fragment.homePager.getChildAt(1) != null) {
				if (fragment.homePager.getCurrentPosition() == 0) {
					View v1 = fragment.homePager.getChildAt(1);
					v1.setScaleY(0.85F);
					v1.setScaleX(0.85F);
				} else {
					View v1 = fragment.homePager.getChildAt(0);
					v1.setScaleY(0.85F);
					v1.setScaleX(0.85F);
				}
			}
		} else {
			// With three or more children, children 0 and 2 sit on each side of the centred child
			// 1.
			if (fragment.homePager.getChildAt(0)
					!= null) {
				View v0 = fragment.homePager.getChildAt(0);
				v0.setScaleY(0.85F);
				v0.setScaleX(0.85F);
			}
			if (fragment.homePager.getChildAt(2)
					!= null) {
				View v2 = fragment.homePager.getChildAt(2);
				v2.setScaleY(0.85F);
				v2.setScaleX(0.85F);
			}
		}
	}
}
