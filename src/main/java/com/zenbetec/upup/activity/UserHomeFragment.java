/*
 * Shows the signed-in user's home tab: the user, the spouse and the first child, each with an
 * avatar, plus entries that open other screens and share friend invites. The profile is fetched
 * once, when the fragment first becomes visible, from either onActivityCreated or
 * setUserVisibleHint. It is fetched again whenever a screen started for result returns.
 * UserProfileCallback saves each fetched profile to App and rebinds the views. While the fragment
 * is resumed, UnreadCountReceiver keeps the message icon in step with unread-count broadcasts.
 */
package com.zenbetec.upup.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Child;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.MessageUnReadCountContentInfo;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.entry.request.ProfileRequest;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ShareHelper;

import java.util.List;

public class UserHomeFragment extends LoadingFragment implements View.OnClickListener {

	/**
	 * All three editing screens use this request code. onActivityResult does not check it and
	 * reloads for any result.
	 */
	private final int requestCode = 1001;
	/**
	 * Guards the single lazy profile load. It is set before the request starts, so
	 * onActivityCreated and setUserVisibleHint cannot both trigger the load.
	 */
	private boolean profileLoaded = false;

	private ImageView settingIcon;
	/**
	 * Package-private so UnreadCountReceiver can change its image.
	 */
	ImageView messageIcon;

	private RoundedImageView userAvatarView;
	private TextView userNameView;

	private RoundedImageView spouseAvatarView;
	private TextView spouseNameView;

	private RoundedImageView childrenAvatarView;
	private TextView childrenNameView;

	private View favoriteView;
	private View timeView;
	private View relationshipView;
	private View walletView;
	private View rewardView;
	private View inviteFriendView;
	
	private ShareHelper inviteHelper;

	private BroadcastReceiver unreadReceiver;

	/**
	 * Attaches an empty arguments bundle. The fragment's data comes from App.currentUser and the
	 * profile request.
	 */
	public static Fragment newInstance() {
		Fragment fragment = new UserHomeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both objects are created here, before onResume registers unreadReceiver and before any
		// invite click uses inviteHelper.
		unreadReceiver = new UnreadCountReceiver(this);
		inviteHelper = new ShareHelper(getActivity(), App.currentUser.getId(), 8);
		// If the tab is already visible, it loads now. Otherwise setUserVisibleHint loads once the
		// tab becomes visible.
		if(this.getUserVisibleHint()){
			profileLoaded = true;
			loadProfile();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before the view exists. In that case the getView check leaves the
		// load to onActivityCreated, where the views bindUser writes to already exist.
		if(!profileLoaded && isVisibleToUser && this.getView() != null){
			profileLoaded = true;
			loadProfile();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_user_home, container,
				false);
		bindLoadingViews(layout);

		settingIcon = (ImageView) layout
				.findViewById(R.id.user_home_iv_setting);
		messageIcon = (ImageView) layout.findViewById(R.id.user_home_iv_message);
		userAvatarView = (RoundedImageView) layout
				.findViewById(R.id.user_home_iv_user_avatar);
		userNameView = (TextView) layout
				.findViewById(R.id.user_home_tv_user_name);

		spouseAvatarView = (RoundedImageView) layout
				.findViewById(R.id.user_home_iv_spouse_avatar);

		spouseNameView = (TextView) layout
				.findViewById(R.id.user_home_tv_spouse_name);

		childrenAvatarView = (RoundedImageView) layout
				.findViewById(R.id.user_home_iv_children_avatar);

		childrenNameView = (TextView) layout
				.findViewById(R.id.user_home_tv_children_name);

		favoriteView = layout.findViewById(R.id.user_home_tv_favorite);

		timeView = layout.findViewById(R.id.user_home_tv_time);

		relationshipView = layout.findViewById(R.id.user_home_tv_relationship);

		walletView = layout.findViewById(R.id.user_home_tv_wallet);

		rewardView = layout.findViewById(R.id.user_home_tv_reward);
		inviteFriendView = layout.findViewById(R.id.user_home_tv_invite_friend);

		// Binds the cached user straight away, so the screen is filled before the profile request
		// returns.
		bindUser(App.currentUser);

		settingIcon.setOnClickListener(this);
		messageIcon.setOnClickListener(this);
		userAvatarView.setOnClickListener(this);
		userNameView.setOnClickListener(this);

		spouseAvatarView.setOnClickListener(this);
		spouseNameView.setOnClickListener(this);

		childrenNameView.setOnClickListener(this);
		childrenAvatarView.setOnClickListener(this);

		favoriteView.setOnClickListener(this);

		timeView.setOnClickListener(this);

		relationshipView.setOnClickListener(this);

		walletView.setOnClickListener(this);

		rewardView.setOnClickListener(this);
		inviteFriendView.setOnClickListener(this);

		return layout;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.user_home_iv_setting: {
			intent.setClass(getActivity(), SettingActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.user_home_iv_message:{
			// Switches to the read icon as soon as messages are opened, without waiting for a new
			// unread count.
			messageIcon.setImageResource(R.drawable.btn_message);
			intent.setClass(getActivity(), MessageActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.user_home_iv_user_avatar:
		case R.id.user_home_tv_user_name: {
			intent.setClass(getActivity(), UpdateProfileActivity.class);
			// The profile, spouse and children screens are started for result, so onActivityResult
			// reloads the profile when they return.
			startActivityForResult(intent, requestCode);
		}
			break;
		case R.id.user_home_iv_spouse_avatar:
		case R.id.user_home_tv_spouse_name: {
			intent.setClass(getActivity(), SetSpouseActivity.class);
			startActivityForResult(intent, requestCode);
		}
			break;
		case R.id.user_home_iv_children_avatar:
		case R.id.user_home_tv_children_name: {
			intent.setClass(getActivity(), ChildrenActivity.class);
			startActivityForResult(intent, requestCode);
		}
			break;
		case R.id.user_home_tv_favorite: {
			intent.setClass(getActivity(), FavoritesActivity.class);
			startActivity(intent);
		}
			break;

		case R.id.user_home_tv_time: {
			intent.setClass(getActivity(), UserPageActivity.class);
			// This entry opens the user page of the current user, passed by id.
			intent.putExtra("id", App.currentUser.getId());
			startActivity(intent);
		}
			break;

		case R.id.user_home_tv_relationship: {
			intent.setClass(getActivity(), RelationActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.user_home_tv_wallet: {
			intent.setClass(getActivity(), BalanceActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.user_home_tv_reward: {
			intent.setClass(getActivity(), RewardsActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.user_home_tv_invite_friend: {
			inviteHelper.share(0, v);
		}
			break;
		}
	}

	private void loadProfile() {
		ProfileRequest request = new ProfileRequest();
		// Requests the current user's profile using the session token. The callback saves the
		// result through App.saveProfile and rebinds from App.currentUser.
		request.setId(App.currentUser.getId());
		RequestManager.getInstance().requestWithToken(getActivity(),
				"/userApi/user/getProfile", request,
				new UserProfileCallback(this, getActivity(), ProfileContentInfo.class));
	}

	/**
	 * Package-private so UserProfileCallback can rebind after a load. A missing spouse, or a null
	 * or empty children list, falls back to a placeholder label and image. Only the first child is
	 * shown, even when there are several.
	 */
	void bindUser(User user) {
		userNameView.setText(user.getName());
		// The user's avatar uses size W200, and the spouse and child avatars use W100. All of them
		// fall back to def_avatar.
		ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W200,
				userAvatarView, R.drawable.def_avatar);
		User spouse = user.getSpouseUser();
		if (spouse != null) {
			spouseNameView.setText(spouse.getName());
			ImageUtils.displayImageWithSpec(spouse.getAvatar(), ImageWith.W100,
					spouseAvatarView, R.drawable.def_avatar);
		} else {
			spouseNameView.setText("伴侣");
			spouseAvatarView.setImageResource(R.drawable.ico_share_header);
		}
		List<Child> childrenList = user.getChildren();
		if (childrenList != null && !childrenList.isEmpty()) {
			Child children = childrenList.get(0);
			childrenNameView.setText(children.getName());
			ImageUtils.displayImageWithSpec(children.getAvatar(),
					ImageWith.W100, childrenAvatarView, R.drawable.def_avatar);
		} else {
			childrenNameView.setText("宝贝");
			childrenAvatarView
					.setImageResource(R.drawable.btn_add_header_little);
		}
	}

	/**
	 * Reloads for every returning result, whatever the request code or result code, including a
	 * cancelled edit.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//refresh current user info
		loadProfile();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onRetry() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume and removed in onStop; then the unread counts are fetched.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zenbetec.upup.message_unread_count");
		this.getActivity().registerReceiver(unreadReceiver, intentFilter);
		RequestManager.getInstance().requestWithToken(getActivity(), "/userApi/message/unreadCount", new BaseRequest(),
				new UnreadCountCallback(getActivity(), MessageUnReadCountContentInfo.class));
	}

	@Override
	public void onStop() {
		super.onStop();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, and
		// this catch swallows it. The null check covers a stop that comes before
		// onActivityCreated.
		try{
			if(unreadReceiver != null){
				this.getActivity().unregisterReceiver(unreadReceiver);
			}
		}
		catch(Exception ignored){
			
		}
	}
}
