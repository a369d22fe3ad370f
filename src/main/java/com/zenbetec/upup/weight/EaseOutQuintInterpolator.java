/*
 * Maps animation progress t to (t - 1)^5 + 1, which starts fast and eases into the end: 0 gives 0,
 * 0.5 gives 0.96875, and 1 gives 1.
 */
package com.zenbetec.upup.weight;

import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;

class EaseOutQuintInterpolator implements Interpolator {

    final ViewPager viewPager;

    EaseOutQuintInterpolator(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public float getInterpolation(float input) {
        return ((input -= 1.0f) * input * input * input * input + 1.0f);
    }
}
