package com.zenbetec.upup.weight;

/**
 * When run, it sets the pager's scroll state to 0 and then calls populate, in that order.
 */
class ScrollFinishRunnable implements Runnable {

    final ViewPager viewPager;

    ScrollFinishRunnable(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        viewPager.setScrollState(0);
        viewPager.populate();
    }
}
