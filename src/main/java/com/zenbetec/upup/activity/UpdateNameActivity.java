/*
 * Edits the current user's nickname. The field starts with App.currentUser's name. On confirm, the
 * trimmed text is checked and then a profile update is sent with the new name alongside the
 * unchanged avatar and gender, and UpdateNameCallback receives the reply. onUpdateSuccess is not
 * called in this class; it is a package-private step for the callback.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.UpdateProfileRequest;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

/**
 * 修改昵称: sends the new name with the current avatar and gender; RESULT_OK when saved.
 */
public class UpdateNameActivity extends ToolbarBaseActivity implements View.OnClickListener {

	private EditText nameEdit;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("修改昵称");
		setContentView(R.layout.activity_update_name);
	}

	@Override
	public void initViews() {
		super.initViews();
		nameEdit = (EditText) findViewById(R.id.update_name_et_name);
		nameEdit.setText(App.currentUser.getName());
		findViewById(R.id.update_name_tv_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so a name of only spaces counts as empty and nothing is sent.
		String name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			ToastUtil.showShort(activity, "请输入昵称");
			return;
		}
		UpdateProfileRequest request = new UpdateProfileRequest();
		// The avatar and gender are copied from App.currentUser, so the request differs from the
		// stored profile only in the name.
		request.setAvatar(App.currentUser.getAvatar());
		request.setGender(App.currentUser.getGender());
		request.setName(name);
		showDefaultLoading();
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/updateProfile", request,
				new UpdateNameCallback(this, activity, ProfileContentInfo.class));
	}

	void onUpdateSuccess() {
		ToastUtil.showShort(activity, "修改成功");
	}
}
