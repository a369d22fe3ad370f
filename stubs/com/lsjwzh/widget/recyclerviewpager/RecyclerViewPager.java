// Stand-in for lsjwzh's RecyclerViewPager (not served by any registry): a small replacement written
// for this app. A RecyclerView that pages one item at a time (a PagerSnapHelper), knows its current
// position and reports page changes to its OnPageChangedListeners. An explicit scrollToPosition or
// smoothScrollToPosition always reports, so a screen can set itself up for the page it starts on.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> pageChangedListeners = new ArrayList<OnPageChangedListener>();
    private int currentPosition;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        changePage(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        changePage(position);
    }

    // After a swipe the snap helper settles on one page; that page becomes the current one.
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View page = snapHelper.findSnapView(getLayoutManager());
        if (page == null) {
            return;
        }
        int position = getChildAdapterPosition(page);
        if (position != NO_POSITION && position != currentPosition) {
            changePage(position);
        }
    }

    private void changePage(int position) {
        int oldPosition = currentPosition;
        currentPosition = position;
        for (OnPageChangedListener listener : pageChangedListeners) {
            listener.OnPageChanged(oldPosition, position);
        }
    }
}
