package com.zenbetec.upup.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the discovery tab: a PtrListView with its own handler and footer
 * listener, and a pull mode.
 */
public class DiscoveryPtrListView extends PtrListView {

    public enum Mode {
        PULL_FROM_START
    }

    public DiscoveryPtrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPtrHandler(new DiscoveryPtrListViewHandler(this));
        footerView.setOnClickListener(new DiscoveryPtrListViewClickListener(this));
    }

    public void setMode(Mode mode) {
        // Pulling down from the start of the list is the one mode this list has.
    }
}
