/*
 * Lists the records of the group named by the "id" extra, with pull-to-refresh and load-more. Each
 * load sends an IdRequest with that id and a start offset to "/ideaApi/record/list" via
 * requestWithToken. RecordsCallback then receives the result along with the load type.
 * afterViewsInit starts the loading animation and the first load. onResume and onPause report the
 * screen to Umeng analytics.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.RecordAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * The records of one recommendation group ("id"), with refresh and load-more.
 */
public class RecordsActivity extends MessageBaseActivity implements PtrListView.OnRefreshListener {

	PtrListView listView;

	RecordAdapter adapter;

	private String id;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("记录");
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// This is null if the caller gave no "id", and it is still sent as the request id.
		id = getIntent().getStringExtra("id");
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new RecordAdapter(activity);
		listView.setAdapter(adapter);
		// The list starts hidden while the first load is under way; this class never shows it
		// again itself.
		listView.setVisibility(View.GONE);
		listView.setOnRefreshListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		startLoadingAnim();
		loadRecords(0);
	}

	/**
	 * Type 0 loads from the start; otherwise from the records already listed.
	 */
	private void loadRecords(int loadType) {
		IdRequest request = new IdRequest();
		request.setId(id);
		// A refresh starts at 0. Load-more starts after the records the adapter already holds, so
		// with 15 shown the next page starts at 15.
		request.setStart(loadType == 0 ? 0 : adapter.getCount());
		RequestManager.getInstance().requestWithToken(activity, "/ideaApi/record/list", request,
				new RecordsCallback(this, activity, RecordsContentInfo.class, loadType));
	}

	@Override
	public void onRefresh() {
		loadRecords(0);
	}

	@Override
	public void onLoadMore() {
		loadRecords(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The Umeng calls must stay paired with onPause so that each visit is recorded as one
		// session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
