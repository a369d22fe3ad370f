package com.zenbetec.upup.weight;

import android.view.View;

class PtrListView2ClickListener implements View.OnClickListener {

    final PtrListView2 listView;

    PtrListView2ClickListener(PtrListView2 view) {
        listView = view;
    }

    @Override
    public void onClick(View v) {
        if (!listView.isRefreshing() && !listView.loadingMore&&listView.refreshListener!=null) {
            listView.footerProgressBar.setVisibility(View.VISIBLE);
            listView.footerTextView.setText("");
            listView.footerView.setEnabled(false);
            listView.refreshListener.onLoadMore();
            listView.loadingMore = true;
        }
    }

}
