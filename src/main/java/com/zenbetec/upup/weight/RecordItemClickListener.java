package com.zenbetec.upup.weight;

import android.view.View;

/**
 * Passes a tap on one record item, with the index fixed at construction, to the view's
 * itemClickListener, and does nothing when no listener is set.
 */
class RecordItemClickListener implements View.OnClickListener {

    final RecordAddView view;
    private final int position;

    RecordItemClickListener(RecordAddView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (view.itemClickListener != null) {
            view.itemClickListener.onItemClick(v, position);
        }
    }
}
