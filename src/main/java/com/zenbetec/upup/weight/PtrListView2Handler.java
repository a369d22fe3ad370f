package com.zenbetec.upup.weight;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.view.View;

class PtrListView2Handler implements PtrHandler {

    final PtrListView2 listView;

    PtrListView2Handler(PtrListView2 view) {
        listView = view;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout arg0) {
        if (listView.refreshListener!=null) {
            listView.refreshListener.onRefresh();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
