/*
 * Drives one share channel's pop-in from the animator's integer value: each frame sets the icon's
 * scale and the label's alpha from that value.
 */
package com.zenbetec.upup.activity;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.TextView;

class ShareAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	private final int index;
	final ShareActivity activity;

	ShareAnimatorListener(ShareActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The value is parsed through its string form, so it must be an integer; a float such as
		// 1.5 throws NumberFormatException.
		int size = Integer.parseInt(animation.getAnimatedValue().toString());
		float scale;
		// Scale rises with size up to 125, e.g. 100 gives 1.0 and 125 gives 1.25, then falls back,
		// e.g. 140 gives 1.1 and 150 gives 1.0.
		if (size > 125) {
			scale = 1 + ((float) 150 - size) / 100;
		} else {
			scale = ((float) size) / 100;
		}
		// Alpha grows in step with size and reaches 1.0 at 125.
		float alpha = ((float) size) / 125;
		ImageView iconView;
		TextView labelView;
		switch (index) {
			case 0:
				iconView = activity.firstChannelView;
				labelView = activity.firstChannelLabel;
				break;
			case 1:
				iconView = activity.secondChannelView;
				labelView = activity.secondChannelLabel;
				break;
			case 2:
				iconView = activity.thirdChannelView;
				labelView = activity.thirdChannelLabel;
				break;
			// Index 3 and any value outside 0 to 2 use the fourth channel.
			default:
				iconView = activity.fourthChannelView;
				labelView = activity.fourthChannelLabel;
				break;
		}
		iconView.setScaleX(scale);
		iconView.setScaleY(scale);

		labelView.setAlpha(alpha);
	}
}
