/*
 * Tracks the opening animation. animState is 1 while it runs and 2 once it is done, and only then
 * are both bars shown. The hide listener uses 0 for its own end state.
 */
package com.zenbetec.upup.activity;

import android.animation.Animator;
import android.view.View;

class IntimacyShowListener implements Animator.AnimatorListener {
	final IntimacyActivity activity;

	IntimacyShowListener(IntimacyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.animState = 1;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.animState = 2;
		activity.topBar.setVisibility(View.VISIBLE);
		activity.bottomBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
