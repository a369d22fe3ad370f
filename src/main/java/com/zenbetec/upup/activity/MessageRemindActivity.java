/*
 * Lists category 3 messages with MessageRemindAdapter in a pull-to-refresh list, fetched from the
 * message list endpoint through MessageRemindLoader. A refresh asks from offset 0, and load-more
 * asks from the number of rows the adapter already holds. Each request first flags the previous
 * handler as cancelled, then installs a new loader for the reply.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.MessageRemindAdapter;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;
import com.zenbetec.upup.entry.request.MessageRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.weight.PtrListView;

public class MessageRemindActivity extends MessageBaseActivity implements AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

	PtrListView listView;
	
	MessageRemindAdapter adapter;

	private ResultHandler<MessagesContentInfo> loadCallback;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("提醒");
		
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void initViews() {
		super.initViews();

		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new MessageRemindAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		// The loading animation starts before the first page is requested.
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
		request.setCategory(3);
		if (loadType == 0) {
			request.setStart(0);
		} else {
			// For example, with 25 reminders listed the next page is requested from start 25.
			request.setStart(adapter.getCount());
		}
		// Skipped on the first load, when no handler exists yet.
		if (loadCallback != null) {
			loadCallback.setCancelled(true);
		}
		loadCallback = new MessageRemindLoader(this, activity, MessagesContentInfo.class, loadType);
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

}
