/*
 * Lists messages of category 4 in a pull-to-refresh list backed by CommentAdapter, fetching pages
 * from the message list endpoint through MessageCommentLoader. A refresh reloads from offset 0,
 * and load-more continues from the number of rows already in the adapter. Each new request flags
 * the previous handler as cancelled before replacing it. A tapped row opens the record, idea or
 * adopted-idea detail screen that its message type points to.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.CommentAdapter;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;
import com.zenbetec.upup.entry.request.MessageRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.weight.PtrListView;

public class MessageCommentActivity extends MessageBaseActivity implements AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

	PtrListView listView;
	
	CommentAdapter adapter;

	private ResultHandler<MessagesContentInfo> loadCallback;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("评论");
		
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void initViews() {
		super.initViews();

		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new CommentAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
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
		request.setCategory(4);
		if (loadType == 0) {
			request.setStart(0);
		} else {
			// The offset equals the rows already shown; for example, with 15 comments listed the
			// next page is requested from start 15.
			request.setStart(adapter.getCount());
		}
		// Null only before the first load. Afterwards the current handler is flagged before a new
		// one takes its place.
		if (loadCallback != null) {
			loadCallback.setCancelled(true);
		}
		loadCallback = new MessageCommentLoader(this, activity, MessagesContentInfo.class, loadType);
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
		// This list has no header views, so the click position maps straight to the adapter index.
		Message message = adapter.getItem(position);
		// Types 3, 4 and 5 each open a different detail screen keyed by that object's id. Any
		// other type starts nothing.
		if (message.getType() == 3) {
			Record record = message.getRecord();
			Intent intent = new Intent(activity, RecordDetailActivity.class);
			intent.putExtra("recordId", record.getId());
			startActivity(intent);
		} else if (message.getType() == 4) {
			Idea idea = message.getIdea();
			Intent intent = new Intent(activity, IdeaDetailActivity.class);
			intent.putExtra("ideaId", idea.getId());
			startActivity(intent);
		} else if (message.getType() == 5) {
			IdeaAdopted ideaAdopted = message.getIdeaAdopted();
			Intent intent = new Intent(activity, IdeaAdoptedActivity.class);
			intent.putExtra("ideaAdoptedId", ideaAdopted.getId());
			startActivity(intent);
		}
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
