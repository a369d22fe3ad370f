package com.zenbetec.upup.weight;

import android.view.View;

/**
 * Forwards a tap on the add control to RecordAddView.toggle.
 */
class RecordAddClickListener implements View.OnClickListener {

    final RecordAddView view;

    RecordAddClickListener(RecordAddView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.toggle();
    }
}
