/*
 * Applies one page of records to RecordsActivity's adapter: loadType 0 replaces the list, any
 * other value appends. A full page of 10 keeps load-more on, and the list is shown only while the
 * adapter holds items. An error while the list is hidden brings up the network-error view, and
 * onFinished ends the refresh state and hides loading.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;

import java.util.List;

class RecordsCallback extends ResultHandler<RecordsContentInfo> {
	final RecordsActivity activity;
	private final int loadType;

	RecordsCallback(RecordsActivity activity, Context context, Class<RecordsContentInfo> cls, int loadType) {
		super(context, cls);
		this.activity = activity;
		this.loadType = loadType;
	}

	@Override
	public void onSuccess(RecordsContentInfo result) {
		if (loadType == 0) {
			activity.adapter.clearItems();
		}

		List<Record> records = result.getData();
		if (records != null && records.size() > 0) {
			activity.adapter.addItems(records);
			activity.adapter.notifyDataSetChanged();
			// Ten is taken as the page size: 7 records marks the last page, while 10 means more
			// may follow.
			if (records.size() < 10) {
				activity.listView.setHasMore(false);
			} else {
				activity.listView.setHasMore(true);
			}
		} else {
			activity.listView.setHasMore(false);
		}
		// Checks the adapter total, not this page, so an empty appended page keeps earlier items
		// visible while an empty refresh hides the list.
		if(activity.adapter.getCount()>0){
			activity.listView.setVisibility(View.VISIBLE);
		}else{
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
		if(activity.listView.getVisibility()== View.GONE){
			activity.showNetworkError();
		}
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
		activity.hideLoading();
	}
}
