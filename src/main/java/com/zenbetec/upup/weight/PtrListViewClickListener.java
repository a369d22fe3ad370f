package com.zenbetec.upup.weight;

import android.view.View;

/**
 * Handles taps on PtrListView's footer to load more, but only when no refresh or load is running
 * and a refreshListener is set. It shows the progress bar, clears the footer text and disables the
 * footer before calling onLoadMore.
 */
class PtrListViewClickListener implements View.OnClickListener {

    final PtrListView listView;

    PtrListViewClickListener(PtrListView view) {
        listView = view;
    }

    @Override
    public void onClick(View v) {
        if (!listView.isRefreshing() && !listView.loadingMore&&listView.refreshListener!=null) {
            listView.footerProgressBar.setVisibility(View.VISIBLE);
            listView.footerTextView.setText("");
            listView.footerView.setEnabled(false);
            listView.refreshListener.onLoadMore();
            // While this flag stays true, further taps are ignored.
            listView.loadingMore = true;
        }
    }

}
