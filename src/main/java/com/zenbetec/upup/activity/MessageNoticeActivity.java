/*
 * Lists category 1 messages with NoticeAdapter in a pull-to-refresh list, loading pages from the
 * message list endpoint through MessageNoticeLoader. A refresh requests offset 0, and load-more
 * requests from the adapter's current count, so new pages follow the rows already shown. Before
 * each request the prior handler is flagged cancelled and replaced by a new loader.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.NoticeAdapter;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;
import com.zenbetec.upup.entry.request.MessageRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.weight.PtrListView;

public class MessageNoticeActivity extends MessageBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PtrListView.OnRefreshListener {

	PtrListView listView;
	
	NoticeAdapter adapter;

	private ResultHandler<MessagesContentInfo> loadCallback;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("通知");
		
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void initViews() {
		super.initViews();

		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new NoticeAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		// The loading animation starts first, then loadMessages(0) asks for page one.
		startLoadingAnim();
		loadMessages(0);
	}

	/**
	 * 
	 * 加载消息
	 * 
	 * **/
	private void loadMessages(final int loadType) {
		MessageRequest request = new MessageRequest();
		request.setCategory(1);
		if (loadType == 0) {
			request.setStart(0);
		} else {
			// For example, with 30 notices shown the next page starts at 30.
			request.setStart(adapter.getCount());
		}
		// Skipped on the first load, when no handler exists yet.
		if (loadCallback != null) {
			loadCallback.setCancelled(true);
		}
		loadCallback = new MessageNoticeLoader(this, activity, MessagesContentInfo.class, loadType);
		RequestManager.getInstance().requestWithToken(activity,
				"/userApi/message/list", request, loadCallback);
	}

	@Override
	public void onRefresh() {
		loadMessages(0);
	}

	@Override
	public void onLoadMore() {
		loadMessages(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
