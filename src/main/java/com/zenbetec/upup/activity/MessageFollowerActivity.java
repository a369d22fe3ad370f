/*
 * Lists category 2 messages in a pull-to-refresh list with FollowerAdapter, fetched page by page
 * from the message list endpoint through MessageFollowerLoader. A refresh starts again at offset
 * 0, while load-more asks from the adapter's current row count. The previous handler is flagged
 * cancelled before each new request. Tapping a row opens UserPageActivity for that message's
 * publisher.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FollowerAdapter;
import com.zenbetec.upup.entry.contentinfo.MessageFollowContentInfo;
import com.zenbetec.upup.entry.request.MessageRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.weight.PtrListView;

public class MessageFollowerActivity extends MessageBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PtrListView.OnRefreshListener {

	PtrListView listView;
	
	FollowerAdapter adapter;

	private ResultHandler<MessageFollowContentInfo> loadCallback;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("粉丝");
		
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void initViews() {
		super.initViews();

		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new FollowerAdapter(activity);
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
		request.setCategory(2);
		if (loadType == 0) {
			request.setStart(0);
		} else {
			// For example, with 10 followers shown the next page starts at 10.
			request.setStart(adapter.getCount());
		}
		// Null only on the very first load. Otherwise the old handler is flagged before being
		// replaced.
		if (loadCallback != null) {
			loadCallback.setCancelled(true);
		}
		loadCallback = new MessageFollowerLoader(this, activity, MessageFollowContentInfo.class, loadType);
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
		Intent intent = new Intent(activity, UserPageActivity.class);
		// The publisher id is passed under the extra key id. No header is added here, so the
		// position indexes the adapter directly.
		intent.putExtra("id", adapter.getItem(position).getPublisherId());
		startActivity(intent);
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
