package com.zenbetec.upup.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the discovery tab: a PtrListView with its own handler and footer
 * listener, and a pull mode.
 */
public class PtrListView2 extends PtrListView {

    public enum Mode {
        PULL_FROM_START
    }

    public PtrListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPtrHandler(new PtrListView2Handler(this));
        footerView.setOnClickListener(new PtrListView2ClickListener(this));
    }

    public void setMode(Mode mode) {
        // Pulling down from the start of the list is the one mode this list has.
    }
}
