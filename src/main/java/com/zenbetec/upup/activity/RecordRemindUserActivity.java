/*
 * Lets the user pick which friends a record should remind, from the friends list of
 * App.currentUser. Pages come from "/userApi/userRelation/getFriends" into RemindUsersCallback,
 * which is told the load type. The "users" list from the intent is the selection itself:
 * UserAdapter holds the same object, taps edit it in place, and confirm sends it back as the
 * result.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.weight.PtrListView;

import java.io.Serializable;
import java.util.List;

/**
 * Chooses, among the user's friends, whom a record reminds; returns them as "users".
 */
public class RecordRemindUserActivity extends MessageBaseActivity implements
		AdapterView.OnItemClickListener, PtrListView.OnRefreshListener, View.OnClickListener {

	PtrListView listView;

	UserAdapter adapter;

	private List<User> users;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("提醒谁看");
		setContentView(R.layout.activity_user_select);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// The caller must supply this list, even if empty, because onItemClick calls remove and
		// add on it directly.
		users = (List<User>) getIntent().getSerializableExtra("users");
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (PtrListView) findViewById(R.id.lv_common);
		// The adapter shares the selection list rather than a copy, so a notifyDataSetChanged
		// shows each toggle.
		adapter = new UserAdapter(activity, users);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		findViewById(R.id.user_select_tv_confirm).setOnClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		startLoadingAnim();
		loadUsers(0);
	}

	/**
	 * Type 0 loads the friends from the start; otherwise from those already listed.
	 */
	private void loadUsers(int loadType) {
		RelationRequest request = new RelationRequest();
		request.setUserId(App.currentUser.getId());
		// Type 0 starts at 0. Otherwise the start is the number of friends already listed, for
		// example 20 after one page of 20.
		request.setStart(loadType == 0 ? 0 : adapter.getCount());
		RequestManager.getInstance().requestWithToken(activity, "/userApi/userRelation/getFriends", request,
				new RemindUsersCallback(this, activity, UsersContentInfo.class, loadType));
	}

	@Override
	public void onRefresh() {
		loadUsers(0);
	}

	@Override
	public void onLoadMore() {
		loadUsers(1);
	}

	/**
	 * A tap chooses the friend, or unchooses a chosen one.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		User user = adapter.getItem(position);
		// remove returns true only when the user was already chosen, and in that case the tap
		// leaves them removed. Matching uses User.equals, so a passed-in user counts as chosen
		// only if it equals the adapter's instance.
		if (!users.remove(user)) {
			users.add(user);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// The cast needs the runtime list to be Serializable. The list is returned even if no tap
		// changed it.
		data.putExtra("users", (Serializable) users);
		setResult(RESULT_OK, data);
		finish();
	}
}
