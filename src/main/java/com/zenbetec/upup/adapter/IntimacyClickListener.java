/*
 * Forwards a tap on the intimacy card to the adapter's HomeFragment through showIntimacy.
 */
package com.zenbetec.upup.adapter;

import android.view.View;

class IntimacyClickListener implements View.OnClickListener {
    final HomeCardAdapter adapter;

    IntimacyClickListener(HomeCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.showIntimacy();
    }
}
