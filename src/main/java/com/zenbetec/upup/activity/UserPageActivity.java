/*
 * Shows one user's page: a header with avatar, name and follow button above a paged list of that
 * user's times. The profile request goes out on start, on retry and on pull-to-refresh.
 * UserPageProfileCallback receives this activity, and bindProfile draws the header from the
 * profile field. A follow-button click sends follow or unfollow based on the stored relation type
 * and disables the button. UserPageFollowCallback then updates the stored type and the button
 * style, and its onFinished re-enables the button.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserTimesAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.contentinfo.UserTimesListContentInfo;
import com.zenbetec.upup.entry.request.ProfileRequest;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.weight.PtrListView;

/**
 * A user's page (extra "id"): the profile, the follow button and the user's times, with paging.
 */
public class UserPageActivity extends LoadingBaseActivity implements View.OnClickListener,
		PtrListView.OnRefreshListener {

	private String userId;

	/**
	 * The loaded profile. bindProfile and onClick both read it, so it must be set before either
	 * runs, and UserPageFollowCallback rewrites its relation type.
	 */
	User profile;
	UserTimesAdapter timesAdapter;
	PtrListView timesListView;
	TextView followButton;
	private RoundedImageView avatarView;
	private TextView nameView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading_listview);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		userId = getIntent().getStringExtra("id");
	}

	@Override
	public void initViews() {
		super.initViews();
		timesListView = (PtrListView) findViewById(R.id.lv_common);
		View header = getLayoutInflater().inflate(R.layout.user_page_header, timesListView.getRefreshableView(), false);
		avatarView = (RoundedImageView) header.findViewById(R.id.user_page_iv_avatar);
		nameView = (TextView) header.findViewById(R.id.user_page_tv_name);
		followButton = (TextView) header.findViewById(R.id.user_page_tv_follow);
		// Not selectable, so list item taps never come from the header row.
		timesListView.getRefreshableView().addHeaderView(header, null, false);
		timesAdapter = new UserTimesAdapter(this);
		timesListView.setAdapter(timesAdapter);
		timesListView.setOnRefreshListener(this);
		followButton.setOnClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		// This is the base class's full-page loading state. onRetry shows it again before
		// reloading, while pull-to-refresh does not.
		showLoading();
		loadProfile();
	}

	private void loadProfile() {
		ProfileRequest request = new ProfileRequest();
		request.setId(userId);
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/getUserPage", request,
				new UserPageProfileCallback(this, activity, ProfileContentInfo.class));
	}

	void bindProfile() {
		setTitle(profile.getName());
		nameView.setText(profile.getName());
		ImageUtils.displayImageWithSpec(profile.getAvatar(), ImageWith.W200, avatarView, R.drawable.def_avatar);
		// No follow button on one's own page.
		followButton.setVisibility(profile.getId().equals(App.currentUser.getId()) ? View.GONE : View.VISIBLE);
		// Only type 0 gets the followed style. Every other type, 2 included, shows 添加, the same
		// two styles UserPageFollowCallback sets after a change.
		if (profile.getUserRelationType() == 0) {
			followButton.setText("已关注");
			followButton.setTextColor(Color.parseColor("#999999"));
			followButton.setBackgroundResource(R.drawable.common_corner_bg);
		} else {
			followButton.setText("添加");
			followButton.setTextColor(Color.parseColor("#333333"));
			followButton.setBackgroundResource(R.drawable.black_corner_bg);
		}
	}

	@Override
	public void onClick(View v) {
		// The callback takes the old relation type: 2 (not followed) follows, any other unfollows.
		int relationType = profile.getUserRelationType();
		RelationRequest request = new RelationRequest();
		request.setUserId(profile.getId());
		// Disabled so a second tap cannot send another request before the callback's onFinished
		// re-enables it.
		followButton.setEnabled(false);
		showLoading();
		RequestManager.getInstance().requestWithToken(activity,
				relationType == 2 ? "/userApi/userRelation/follow" : "/userApi/userRelation/unfollow", request,
				new UserPageFollowCallback(this, activity, BaseContentInfo.class, relationType));
	}

	@Override
	public void onRefresh() {
		loadProfile();
	}

	@Override
	public void onLoadMore() {
		// The times are paged by offset: with 10 times shown, the next request starts at 10.
		RelationRequest request = new RelationRequest();
		request.setUserId(userId);
		request.setStart(timesAdapter.getCount());
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/getUserTimes", request,
				new UserTimesCallback(this, activity, UserTimesListContentInfo.class));
	}

	@Override
	public void onRetry() {
		showLoading();
		loadProfile();
	}
}
