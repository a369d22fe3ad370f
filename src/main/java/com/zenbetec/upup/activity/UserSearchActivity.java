/*
 * Searches users by keyword and lists them in a pull-to-refresh list that pages by offset. The
 * editor action listener gets this activity and drives the searches. loadUsers builds each request
 * and passes its mode to UserSearchCallback. onDataLoaded and hideLoading are package-private
 * steps for that callback. Tapping a row opens UserPageActivity with that user's id.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserRelationAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;
import com.zenbetec.upup.entry.request.UserSearchRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * 搜索用户: the users whose name holds the keyword, ten at a time; a tap opens the user's page.
 */
public class UserSearchActivity extends ToolbarBaseActivity implements AdapterView.OnItemClickListener,
		PtrListView.OnRefreshListener {

	/**
	 * Read on each request, so paging keeps using the last searched keyword.
	 */
	String keyword;
	EditText searchEditText;
	UserRelationAdapter adapter;
	PtrListView listView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("搜索用户");
		setContentView(R.layout.activity_user_search);
	}

	@Override
	public void initViews() {
		super.initViews();
		searchEditText = (EditText) findViewById(R.id.user_search_et_keyword);
		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new UserRelationAdapter(activity, false);
		listView.setAdapter(adapter);
		// The list starts hidden before any search.
		listView.setVisibility(View.GONE);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/** mode 0 searches afresh, any other mode fetches the next page. */
	void loadUsers(int mode) {
		UserSearchRequest request = new UserSearchRequest();
		request.setKeyword(keyword);
		// Example: mode 0 starts at 0, and mode 1 with 10 users listed starts at 10.
		request.setStart(mode == 0 ? 0 : adapter.getCount());
		// Only a new search shows the progress dialog; a page load shows none here.
		if (mode == 0) {
			showDefaultLoading();
		}
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/search", request,
				new UserSearchCallback(this, activity, UsersContentInfo.class, mode));
	}

	void onDataLoaded() {
		// An empty result shows the no-users prompt, and null clears it.
		listView.setPrompt(adapter.getCount() == 0 ? "没有找到相关用户" : null);
	}

	void hideLoading() {
		dismissProgressDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, UserPageActivity.class);
		// The list has no header view, so the position indexes the adapter directly.
		intent.putExtra("id", adapter.getItem(position).getId());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		loadUsers(0);
	}

	@Override
	public void onLoadMore() {
		loadUsers(1);
	}
}
