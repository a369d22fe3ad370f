/*
 * Handles taps on the discovery list's load-more footer. It starts one load of more items by
 * showing the spinner, clearing the label, disabling the footer and calling onLoadMore.
 */
package com.zenbetec.upup.weight;

import android.view.View;

class DiscoveryPtrListViewClickListener implements View.OnClickListener {

    final DiscoveryPtrListView listView;

    DiscoveryPtrListViewClickListener(DiscoveryPtrListView view) {
        listView = view;
    }

    @Override
    public void onClick(View v) {
        // Ignored during a pull refresh or an unfinished load, so two loads never overlap.
        // loadingMore is reset by PtrListView.onLoadComplete.
        if (!listView.isRefreshing() && !listView.loadingMore&&listView.refreshListener!=null) {
            listView.footerProgressBar.setVisibility(View.VISIBLE);
            listView.footerTextView.setText("");
            listView.footerView.setEnabled(false);
            listView.refreshListener.onLoadMore();
            listView.loadingMore = true;
        }
    }

}
