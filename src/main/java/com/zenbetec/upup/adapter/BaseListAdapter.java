/*
 * Shared base for list adapters: it keeps one backing list, the context and an inflater made from
 * that context. Count, item and id all read the list. Subclasses inflate rows through getInflater
 * in their getView.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items, the context and its inflater. Subclasses supply
 * getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;

    private final LayoutInflater inflater;

    private final List<T> items;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A given list is kept rather than copied, so the caller's list, addItems and clearItems
        // all act on the same list. A null list becomes a new empty one.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * This does not notify the view, so callers must call notifyDataSetChanged afterwards. The
     * list passed in must not be null.
     */
    public void addItems(List<T> list) {
        items.addAll(list);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across inserts or removals.
        return position;
    }
}
