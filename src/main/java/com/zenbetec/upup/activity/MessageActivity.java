/*
 * Shows the message center. A header row holds four entry points (comments, reminders, followers,
 * notices), each with a new-item dot driven by the counts in App.messageCount. Below it, a
 * pull-to-refresh list shows category 0 messages from the message list endpoint. Tapping an entry
 * opens its own screen and hides its dot, and tapping a list row opens TaskDetailActivity for that
 * message's task. Once the views exist it loads the first page and registers a receiver for the
 * unread-count broadcast, which onDestroy unregisters.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.TaskMessageAdapter;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;
import com.zenbetec.upup.entry.request.MessageRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.weight.PtrListView;

public class MessageActivity extends MessageBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PtrListView.OnRefreshListener {

	PtrListView listView;
	
	TaskMessageAdapter adapter;

	private View commentNewDot;

	private View remindNewDot;

	private View followerNewDot;

	private View noticeNewDot;

	private BroadcastReceiver unreadReceiver;

	/**
	 * Holds the handler of the most recent list request. Each load flags the old one as cancelled
	 * before replacing it.
	 */
	private ResultHandler<MessagesContentInfo> loadCallback;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("消息");
		
		setContentView(R.layout.activity_listview);
	}

	@Override
	public void initViews() {
		super.initViews();

		listView = (PtrListView) findViewById(R.id.lv_common);
		// Inflated against the list view so it gets list layout parameters, but not attached. The
		// next line adds it as a header, and the false flag there makes the header unselectable.
		View view = LayoutInflater.from(activity).inflate(R.layout.message_header, listView.getRefreshableView(), false);
		listView.getRefreshableView().addHeaderView(view, null, false);
		view.findViewById(R.id.message_view_comment).setOnClickListener(this);
		view.findViewById(R.id.message_view_remind).setOnClickListener(this);
		view.findViewById(R.id.message_view_follower).setOnClickListener(this);
		view.findViewById(R.id.message_view_notice).setOnClickListener(this);
		commentNewDot = view.findViewById(R.id.message_view_comment_new);
		remindNewDot = view.findViewById(R.id.message_view_remind_new);
		followerNewDot = view.findViewById(R.id.message_view_follower_new);
		noticeNewDot = view.findViewById(R.id.message_view_notice_new);
		adapter = new TaskMessageAdapter(activity);
		listView.setAdapter(adapter);
		// Must come after the four dot views are looked up above, because it sets their
		// visibility.
		refreshNewDots();
		listView.setVisibility(View.VISIBLE);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		startLoadingAnim();
		loadMessages(0);
		// Registered only after the first request is sent. unreadReceiver stays null until then,
		// which is why onDestroy checks it.
		registerUnreadReceiver();
	}

	private void registerUnreadReceiver() {
		unreadReceiver = new MessageReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zenbetec.upup.message_unread_count");
		registerReceiver(unreadReceiver, intentFilter);
	}

	/**
	 * 
	 * 加载消息
	 * 
	 * **/
	private void loadMessages(final int loadType) {
		MessageRequest request = new MessageRequest();
		request.setCategory(0);
		// Type 0 restarts at offset 0 for a refresh. Any other type continues from the current row
		// count; for example, with 20 rows loaded the next request starts at 20.
		if (loadType == 0) {
			request.setStart(0);
		} else {
			request.setStart(adapter.getCount());
		}
		// Null only before the first load; afterwards the old handler is flagged before the new
		// request goes out.
		if (loadCallback != null) {
			loadCallback.setCancelled(true);
		}
		loadCallback = new MessageActivityLoader(this, activity, MessagesContentInfo.class, loadType);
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
		Intent intent = new Intent(activity, TaskDetailActivity.class);
		intent.putExtra("type", 0);
		 // List positions count the header rows, so they are subtracted. With one header, a tap on
		 // position 1 reads adapter item 0.
		 intent.putExtra("taskId", adapter.getItem(position-listView.getRefreshableView().getHeaderViewsCount()).getTask().getId());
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
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.message_view_comment:
			intent.setClass(activity, MessageCommentActivity.class);
			// Each dot is hidden at the moment of the tap. refreshNewDots shows it again whenever
			// the matching count in App.messageCount is above zero.
			commentNewDot.setVisibility(View.GONE);
			break;
		case R.id.message_view_remind:
			intent.setClass(activity, MessageRemindActivity.class);
			remindNewDot.setVisibility(View.GONE);
			break;
		case R.id.message_view_follower:
			intent.setClass(activity, MessageFollowerActivity.class);
			followerNewDot.setVisibility(View.GONE);
			break;
		case R.id.message_view_notice:
			intent.setClass(activity, MessageNoticeActivity.class);
			noticeNewDot.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		startActivity(intent);
	}

	/**
	 * Each dot is visible only when its count is strictly positive; zero or a negative count hides
	 * it. It is not private, so other code in this package can call it.
	 */
	final void refreshNewDots() {
		if (App.messageCount.getComentCount() > 0) {
			commentNewDot.setVisibility(View.VISIBLE);
		} else {
			commentNewDot.setVisibility(View.GONE);
		}
		if (App.messageCount.getRemindCount() > 0) {
			remindNewDot.setVisibility(View.VISIBLE);
		} else {
			remindNewDot.setVisibility(View.GONE);
		}
		if (App.messageCount.getFollowerCount() > 0) {
			followerNewDot.setVisibility(View.VISIBLE);
		} else {
			followerNewDot.setVisibility(View.GONE);
		}
		if (App.messageCount.getNotifyCount() > 0) {
			noticeNewDot.setVisibility(View.VISIBLE);
		} else {
			noticeNewDot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where afterViewsInit never registered the receiver. Any
		// exception from unregistering is caught and dropped, so destruction carries on.
		try {
			if (unreadReceiver != null) {
				unregisterReceiver(unreadReceiver);
			}
		} catch (Exception e) {
		}
	}
}
