package com.zenbetec.upup.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the discovery list's header.
 */
public class ViewPagerInListView extends ViewPager {

    public ViewPagerInListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
