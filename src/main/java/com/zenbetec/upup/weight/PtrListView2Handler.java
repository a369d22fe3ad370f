package com.zenbetec.upup.weight;

import a.a.a.a.a.c_2;
import a.a.a.a.a.d;
import a.a.a.a.a.g;

import android.view.View;

class PtrListView2Handler implements g {

    final PtrListView2 listView;

    PtrListView2Handler(PtrListView2 view) {
        listView = view;
    }

    @Override
    public void a(d arg0) {
        if (listView.refreshListener!=null) {
            listView.refreshListener.refresh();
        }
    }

    @Override
    public boolean a(d frame, View content, View header) {
        return c_2.b(frame, content, header);
    }

}
