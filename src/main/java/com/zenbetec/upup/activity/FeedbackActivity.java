/*
 * Sends the text the user typed to the server as feedback. Blank text only shows a prompt.
 * Otherwise the button is disabled and a loading indicator shown before the request, and the
 * response callback is handed this activity.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.request.FeedbackRequest;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

/**
 * 意见反馈: submit is disabled while the feedback is on its way; the callback enables it again.
 */
public class FeedbackActivity extends ToolbarBaseActivity implements View.OnClickListener {

	private EditText contentEdit;
	private TextView submitView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("意见反馈");
		setContentView(R.layout.activity_feedback);
	}

	@Override
	public void initViews() {
		super.initViews();
		contentEdit = (EditText) findViewById(R.id.feedback_et_content);
		submitView = (TextView) findViewById(R.id.feedback_tv_submit);
		submitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = contentEdit.getText().toString().trim();
		// The text is trimmed first, so blank input is rejected here and the button stays enabled.
		if (StringUtils.isEmpty(content)) {
			ToastUtil.showShort(activity, "请输入反馈内容");
			return;
		}
		FeedbackRequest request = new FeedbackRequest();
		request.setContent(content);
		// Disabled before the request goes out, so a second tap cannot send the same feedback
		// twice.
		submitView.setEnabled(false);
		showDefaultLoading();
		RequestManager.getInstance().requestWithToken(activity, "/userApi/feedback/add", request,
				new FeedbackResponseCallback(this, activity, BaseContentInfo.class));
	}

	/**
	 * Package-visible so a class in this package, such as the response callback, can call it.
	 */
	void enableSubmit() {
		submitView.setEnabled(true);
	}
}
