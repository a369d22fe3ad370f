/*
 * Lets the user enter a child's avatar, name, gender and birthday and send them to the server. The
 * child read in init sets the title and fills the views. Avatar taps open an image picker, and its
 * first chosen file starts a token request for an upload. Gender and birthday come from dialogs
 * whose listeners receive this activity. Save reads the views, plus the avatar view's tag when one
 * is set, into one request.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Child;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.entry.request.EditChildRequest;
import com.zenbetec.upup.util.ImageUrlBuilder;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 添加或修改宝贝: the child of the extra "child", or a new one when there is none. RESULT_OK when
 * saved.
 */
public class EditChildActivity extends ToolbarBaseActivity implements View.OnClickListener {

	public static final String EXTRA_CHILD = "child";
	/**
	 * Request code that onActivityResult checks to pick out the image picker's result from any
	 * other.
	 */
	private static final int REQUEST_IMAGE = 1001;

	/**
	 * Items of the gender dialog, in the order the dialog lists them.
	 */
	final String[] choices = { "男孩", "女孩" };

	/**
	 * Becomes true in onDestroy, and this class never sets it back to false.
	 */
	boolean uploadCancelled;

	/**
	 * Null when the screen adds a new child. Otherwise it supplies the id and the current avatar
	 * that save sends.
	 */
	private Child child;

	RoundedImageView avatarView;
	private EditText nameEdit;
	TextView choiceText;
	TextView birthdayText;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_child);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// A missing extra leaves child null, and that selects the add case everywhere below.
		child = (Child) getIntent().getSerializableExtra(EXTRA_CHILD);
		setTitle(child == null ? "添加宝贝" : "修改宝贝");
	}

	@Override
	public void initViews() {
		super.initViews();
		avatarView = (RoundedImageView) findViewById(R.id.edit_child_iv_avatar);
		nameEdit = (EditText) findViewById(R.id.edit_child_et_name);
		choiceText = (TextView) findViewById(R.id.edit_child_tv_gender);
		birthdayText = (TextView) findViewById(R.id.edit_child_tv_birthday);
		// Only an existing child fills the views. A new one keeps whatever the layout shows.
		if (child != null) {
			ImageUtils.displayImageWithSpec(child.getAvatar(), ImageWith.W200, avatarView, R.drawable.def_avatar);
			nameEdit.setText(child.getName());
			choiceText.setText(child.getGenderStr());
			birthdayText.setText(child.getBirthday());
		}
		avatarView.setOnClickListener(this);
		choiceText.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		findViewById(R.id.edit_child_tv_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_child_iv_avatar: {
			Intent intent = new Intent(activity, ImageSelectActivity.class);
			// Asks the picker for a single image, and onActivityResult reads only the first path
			// in any case.
			intent.putExtra("count", 1);
			startActivityForResult(intent, REQUEST_IMAGE);
		}
			break;
		case R.id.edit_child_tv_gender:
			new AlertDialog.Builder(activity).setItems(choices, new EditChildChoiceListener(this)).create().show();
			break;
		case R.id.edit_child_tv_birthday: {
			// The dialog opens at today's date, not at the birthday shown. Calendar.MONTH is
			// zero-based, which is the form DatePickerDialog expects.
			Calendar today = Calendar.getInstance();
			new DatePickerDialog(activity, new EditChildDateSetListener(this), today.get(Calendar.YEAR),
					today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
		}
			break;
		case R.id.edit_child_tv_save:
			save();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
			// The picker returns its choices as a serialized list of file paths. If the list is
			// null or empty, nothing is uploaded and no loading is shown.
			List<String> filePaths = (List<String>) data.getSerializableExtra("filePaths");
			if (filePaths != null && !filePaths.isEmpty()) {
				showDefaultLoading();
				// Only a token is requested here, and the callback gets just the first path: of
				// ["/sdcard/a.jpg", "/sdcard/b.jpg"], only "/sdcard/a.jpg".
				RequestManager.getInstance().requestWithToken(activity, "/userApi/qiniu/image/token", new BaseRequest(),
						new EditChildTokenCallback(this, getApplicationContext(), TokenContentInfo.class, filePaths.get(0)));
			}
		}
	}

	private void save() {
		String name = nameEdit.getText().toString().trim();
		// The name is trimmed first, so a name of only spaces is rejected like an empty one and no
		// request is sent.
		if (StringUtils.isEmpty(name)) {
			ToastUtil.showShort(activity, "请输入宝贝的名字");
			return;
		}
		EditChildRequest request = new EditChildRequest();
		// For an existing child the id makes this an edit, and the stored avatar is kept unless an
		// upload replaces it below.
		if (child != null) {
			request.setId(child.getId());
			request.setAvatar(child.getAvatar());
		}
		// The upload keeps its key in the avatar view's tag.
		if (avatarView.getTag() != null) {
			// A newly uploaded key overrides the stored avatar: a tag of "k" sends BASE_URL
			// followed by "k".
			request.setAvatar(ImageUrlBuilder.BASE_URL + avatarView.getTag());
		}
		request.setName(name);
		// Gender and birthday are sent as the text the views display, whether picked here or
		// filled from the child.
		request.setGenderStr(choiceText.getText().toString());
		request.setBirthday(birthdayText.getText().toString());
		showDefaultLoading();
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/saveChild", request,
				new EditChildSaveCallback(this, activity, BaseContentInfo.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy, to mark that the screen is gone.
		uploadCancelled = true;
	}
}
