/*
 * Tracks IntimacyActivity's closing animation. animState becomes 1 and both bars are hidden when
 * it starts; at the end animState returns to 0 and the activity finishes.
 */
package com.zenbetec.upup.activity;

import android.animation.Animator;
import android.view.View;

class IntimacyHideListener implements Animator.AnimatorListener {
	final IntimacyActivity activity;

	IntimacyHideListener(IntimacyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.animState = 1;
		activity.topBar.setVisibility(View.GONE);
		activity.bottomBar.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.animState = 0;
		activity.finish();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
