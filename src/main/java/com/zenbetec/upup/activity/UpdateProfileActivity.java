/*
 * Shows and edits the current user's avatar, name and gender, all drawn from App.currentUser by
 * refreshProfile. The avatar tap opens an image picker and the name tap opens UpdateNameActivity,
 * each under its own request code. Gender is chosen in a list dialog whose listener gets this
 * activity. A picked image starts an upload-token request whose callback receives the file path.
 * updateProfile sends a prepared profile request for callers in this package, and uploadCancelled
 * is raised when the activity is destroyed.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.entry.request.UpdateProfileRequest;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

/**
 * 修改资料: the avatar (picked, uploaded to Qiniu, then saved), the gender and the name.
 */
public class UpdateProfileActivity extends ToolbarBaseActivity implements View.OnClickListener {

	/**
	 * These request codes tell the two kinds of onActivityResult reply apart.
	 */
	private static final int REQUEST_IMAGE = 1001;
	private static final int REQUEST_NAME = 1002;

	/** The gender codes are the item indexes. */
	private final String[] genders = { "未设置", "男", "女" };

	/**
	 * Package-private so the upload callbacks can check it; it is set to true in onDestroy.
	 */
	boolean uploadCancelled;

	private RoundedImageView avatarView;
	private TextView nameView;
	private TextView genderView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("个人资料");
		setContentView(R.layout.activity_update_profile);
	}

	@Override
	public void initViews() {
		super.initViews();
		avatarView = (RoundedImageView) findViewById(R.id.update_profile_iv_avatar);
		nameView = (TextView) findViewById(R.id.update_profile_tv_name);
		genderView = (TextView) findViewById(R.id.update_profile_tv_gender);
		avatarView.setOnClickListener(this);
		nameView.setOnClickListener(this);
		genderView.setOnClickListener(this);
		refreshProfile();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_profile_iv_avatar: {
			Intent intent = new Intent(activity, ImageSelectActivity.class);
			// Asks the picker for a single image; only the first returned path is used below.
			intent.putExtra("count", 1);
			startActivityForResult(intent, REQUEST_IMAGE);
		}
			break;
		case R.id.update_profile_tv_name:
			startActivityForResult(new Intent(activity, UpdateNameActivity.class), REQUEST_NAME);
			break;
		case R.id.update_profile_tv_gender:
			new AlertDialog.Builder(activity).setItems(genders, new UpdateGenderListener(this)).create().show();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or name edit returns here without any change or request.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_IMAGE) {
			List<String> filePaths = (List<String>) data.getSerializableExtra("filePaths");
			// A null or empty path list sends nothing and shows no loading dialog.
			if (filePaths != null && !filePaths.isEmpty()) {
				showDefaultLoading();
				RequestManager.getInstance().requestWithToken(activity, "/userApi/qiniu/image/token", new BaseRequest(),
						new AvatarUploadTokenCallback(this, activity, TokenContentInfo.class, filePaths.get(0)));
			}
		} else if (requestCode == REQUEST_NAME) {
			// Redraws from App.currentUser rather than from the returned intent.
			refreshProfile();
		}
	}

	void updateProfile(UpdateProfileRequest request) {
		showDefaultLoading();
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/updateProfile", request,
				new UpdateProfileCallback(this, activity, ProfileContentInfo.class));
	}

	void refreshProfile() {
		ImageUtils.displayImageWithSpec(App.currentUser.getAvatar(), ImageWith.W200, avatarView, R.drawable.def_avatar);
		nameView.setText(App.currentUser.getName());
		int gender = App.currentUser.getGender();
		// Bounds-checked lookup: gender 2 shows 女, while -1 or 3 shows an empty label.
		genderView.setText(gender >= 0 && gender < genders.length ? genders[gender] : "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uploadCancelled = true;
	}
}
