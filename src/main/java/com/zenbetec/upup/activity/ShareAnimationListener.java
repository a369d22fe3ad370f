/*
 * Drives the share panel animation from one integer animated value. The same scale is applied to
 * all four channel icons, and their labels fade only in the lower range. When the scale reaches
 * zero, it returns the chosen channel as a RESULT_OK result and finishes ShareActivity.
 */
package com.zenbetec.upup.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;

class ShareAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ShareActivity activity;
    private final int shareChannel;

    ShareAnimationListener(ShareActivity activity, int shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is read through its string form, so it must format as a plain
        // integer.
        int value = Integer.parseInt(animation.getAnimatedValue().toString());
        float scale;

        // above 125 the icons overshoot and settle back; below it they scale and the labels fade
        if (value > 125) {
            // Maps 126 to 150 down from 1.24 to 1.0; for example, 140 gives 1.1. This meets the
            // lower branch at 125, which gives 1.25.
            scale = (150 - value) / 100.0f + 1f;
        } else {
            float alpha = value / 125.0f;
            scale = value / 100.0f;
            activity.firstChannelLabel.setAlpha(alpha);
            activity.secondChannelLabel.setAlpha(alpha);
            activity.thirdChannelLabel.setAlpha(alpha);
            activity.fourthChannelLabel.setAlpha(alpha);
        }

        activity.firstChannelView.setScaleX(scale);
        activity.firstChannelView.setScaleY(scale);

        activity.secondChannelView.setScaleX(scale);
        activity.secondChannelView.setScaleY(scale);

        activity.thirdChannelView.setScaleX(scale);
        activity.thirdChannelView.setScaleY(scale);

        activity.fourthChannelView.setScaleX(scale);
        activity.fourthChannelView.setScaleY(scale);

        // the icons have shrunk away: hand the chosen channel back and close
        if (scale == 0) {
            Intent intent = new Intent();
            intent.putExtra("shareChannel", shareChannel);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
