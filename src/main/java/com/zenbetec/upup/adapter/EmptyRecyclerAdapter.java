/*
 * A RecyclerView adapter with no items: getItemCount returns 0, so RecyclerView has no position to
 * create or bind a view holder for.
 */
package com.zenbetec.upup.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class EmptyRecyclerAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
