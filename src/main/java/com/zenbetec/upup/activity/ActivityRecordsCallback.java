/*
 * Loads pages of records into ActivityDetailActivity's list. Success appends a non-empty page and
 * decides whether more can follow, errors fall back to the network-error view, and onFinished ends
 * the list's load state and hides the loading indicator.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;

import java.util.List;

class ActivityRecordsCallback extends ResultHandler<RecordsContentInfo> {
	final ActivityDetailActivity activity;

	ActivityRecordsCallback(ActivityDetailActivity activity, Context context, Class cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(RecordsContentInfo response) {
		List<Record> records = response.getData();
		if (records != null && records.size() > 0) {
			activity.adapter.addItems(records);
			activity.adapter.notifyDataSetChanged();
			// A page of fewer than 10 items is treated as the last one: 7 records turn paging off,
			// exactly 10 keep it on, and a null or empty page also stops it.
			if (records.size()<10) {
				activity.listView.setHasMore(false);
			} else {
				activity.listView.setHasMore(true);
			}
		} else {
			activity.listView.setHasMore(false);
		}
		// Making the list visible here is what later keeps showToast from replacing loaded content
		// with the error view.
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String message) {
		super.showToast(message);
		// only fall back to the error view when nothing has been shown yet
		if (activity.listView.getVisibility() == View.GONE) {
			activity.showNetworkError();
		}
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
		activity.hideLoading();
	}
}
