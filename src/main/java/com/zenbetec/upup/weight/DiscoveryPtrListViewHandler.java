/*
 * Connects ultra-ptr's pull gesture to the list's refresh listener. The frame asks
 * checkCanDoRefresh whether a pull may start, then calls onRefreshBegin once the pull is released.
 */
package com.zenbetec.upup.weight;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.view.View;

class DiscoveryPtrListViewHandler implements PtrHandler {

    final DiscoveryPtrListView listView;

    DiscoveryPtrListViewHandler(DiscoveryPtrListView view) {
        listView = view;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Without a listener, the header still opens, and it closes only when onLoadComplete calls
        // refreshComplete.
        if (listView.refreshListener!=null) {
            listView.refreshListener.onRefresh();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
