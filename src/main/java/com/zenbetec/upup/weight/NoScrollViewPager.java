/*
 * One flag gates both touch entry points. While it is off, the pager neither intercepts nor
 * consumes touches, so they pass on to its children or parents.
 */
package com.zenbetec.upup.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off, so that only setCurrentItem changes the page.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager behaves like a plain ViewPager until told otherwise.
     */
    private boolean scrollable = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the short-circuit means super is never called, so the pager's drag
        // tracking never begins.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
