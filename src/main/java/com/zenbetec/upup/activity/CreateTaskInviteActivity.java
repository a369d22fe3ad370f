package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.entry.request.SetTaskUsersRequest;
import com.zenbetec.upup.weight.PtrListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a new task ("taskId") to friends: taps choose them (shown as chips above the list, a tap on
 * a chip takes it back), a long press invites one at once.
 */
public class CreateTaskInviteActivity extends MessageBaseActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, PtrListView.OnRefreshListener, View.OnClickListener {

	PtrListView listView;

	UserAdapter userAdapter;

	List<User> selectedUsers = new ArrayList<>();

	ViewGroup usersContainer;

	int taskType;

	private String taskId;

	private TextView countText;

	private TextView inviteButton;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("邀请好友");
		setContentView(R.layout.activity_user_select);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		taskId = getIntent().getStringExtra("taskId");
		taskType = getIntent().getIntExtra("type", 0);
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (PtrListView) findViewById(R.id.lv_common);
		usersContainer = (ViewGroup) findViewById(R.id.user_select_ll_users);
		countText = (TextView) findViewById(R.id.user_select_tv_count);
		inviteButton = (TextView) findViewById(R.id.user_select_tv_confirm);
		inviteButton.setText("邀请");
		inviteButton.setOnClickListener(this);
		userAdapter = new UserAdapter(activity, selectedUsers);
		listView.setAdapter(userAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.getRefreshableView().setOnItemLongClickListener(this);
		updateSelectedCount();
		updateInviteButton();
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		startLoadingAnim();
		loadUsers(0);
	}

	/**
	 * Refreshing 0 loads the friends from the start; otherwise from those already listed.
	 */
	private void loadUsers(int refreshing) {
		RelationRequest request = new RelationRequest();
		request.setUserId(App.currentUser.getId());
		request.setStart(refreshing == 0 ? 0 : userAdapter.getCount());
		RequestManager.getInstance().requestWithToken(activity, "/userApi/userRelation/getFriends", request,
				new InviteUsersCallback(this, activity, UsersContentInfo.class, refreshing));
	}

	/**
	 * Gives the task to the users; TaskCreatedCallback then goes on to the adopted idea.
	 */
	static void inviteUsers(CreateTaskInviteActivity activity, List<String> userIds) {
		SetTaskUsersRequest request = new SetTaskUsersRequest();
		request.setId(activity.taskId);
		request.setUserIds(userIds);
		activity.startLoadingAnim();
		RequestManager.getInstance().requestWithToken(activity.activity, "/ideaApi/task/setTaskUsers", request,
				new TaskCreatedCallback(activity, activity.activity, BaseContentInfo.class));
	}

	/**
	 * Puts the chosen user's chip at index; tapping it takes the user back.
	 */
	static void addUserView(CreateTaskInviteActivity activity, int index, User user) {
		TextView chip = new TextView(activity);
		chip.setText(user.getName() + " \u00d7");
		chip.setPadding(20, 10, 20, 10);
		chip.setOnClickListener(new RemoveUserClickListener(activity, user));
		activity.usersContainer.addView(chip, index);
	}

	void updateSelectedCount() {
		countText.setText("已选" + selectedUsers.size() + "人");
		userAdapter.notifyDataSetChanged();
	}

	void updateInviteButton() {
		inviteButton.setEnabled(!selectedUsers.isEmpty());
	}

	@Override
	public void onRefresh() {
		loadUsers(0);
	}

	@Override
	public void onLoadMore() {
		loadUsers(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		User user = userAdapter.getItem(position);
		if (!selectedUsers.remove(user)) {
			selectedUsers.add(user);
		}
		usersContainer.removeAllViews();
		for (int i = 0; i < selectedUsers.size(); i++) {
			addUserView(this, i, selectedUsers.get(i));
		}
		updateSelectedCount();
		updateInviteButton();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		User user = userAdapter.getItem(position);
		new AlertDialog.Builder(this).setMessage("邀请" + user.getName() + "参与？")
				.setPositiveButton("邀请", new InviteUserClickListener(this, user))
				.setNegativeButton("取消", null).create().show();
		return true;
	}

	@Override
	public void onClick(View v) {
		List<String> userIds = new ArrayList<>();
		for (User user : selectedUsers) {
			userIds.add(user.getId());
		}
		inviteUsers(this, userIds);
	}
}
