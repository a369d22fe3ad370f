package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.AddIdea;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.util.ImagePicker;
import com.zenbetec.upup.util.Prefs;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

/**
 * Proposes an idea with one picture: the picture goes up to Qiniu first, then the idea is sent with
 * the picture's key. With a relatedItem (a campaign) the idea belongs to it and the screen returns
 * RESULT_OK.
 */
public class AddIdeaActivity extends ToolbarBaseActivity implements View.OnClickListener {

    Object relatedItem;
    String imagePath;
    boolean cancelled;

    private EditText textEdit;
    private ImageView imageView;
    private ImagePicker imagePicker;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提出点子");
        setContentView(R.layout.activity_add_idea);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        relatedItem = getIntent().getSerializableExtra("relatedItem");
        imagePicker = new ImagePicker(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        textEdit = (EditText) findViewById(R.id.add_idea_et_text);
        imageView = (ImageView) findViewById(R.id.add_idea_iv_image);
        imageView.setOnClickListener(this);
        findViewById(R.id.add_idea_tv_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_idea_iv_image:
                imagePicker.showPicker();
                break;
            case R.id.add_idea_tv_publish:
                if (StringUtils.isEmpty(textEdit.getText().toString().trim())) {
                    ToastUtil.showShort(activity, "请输入内容");
                } else if (imagePath == null) {
                    ToastUtil.showShort(activity, "请选择图片");
                } else {
                    showDefaultLoading();
                    RequestManager.getInstance().requestWithToken(activity, "/userApi/qiniu/image/token",
                            new BaseRequest(), new AddIdeaTokenCallback(this, activity, TokenContentInfo.class));
                }
                break;
        }
    }

    /**
     * The picture is up under key: now the idea itself is sent.
     */
    void onImageUploaded(String key) {
        AddIdea request = new AddIdea();
        request.setText(textEdit.getText().toString().trim());
        request.setImage(key);
        if (relatedItem instanceof com.zenbetec.upup.entry.Activity) {
            request.setActivityId(((com.zenbetec.upup.entry.Activity) relatedItem).getId());
        }
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/idea/add", request,
                new AddIdeaCallback(this, activity, BaseContentInfo.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ImagePicker.REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            imagePath = data.getData().toString();
        } else if (requestCode == ImagePicker.REQUEST_CAMERA) {
            imagePath = (String) Prefs.getValue(this, "cameraPatch", "");
        }
        imagePicker.handleResult(requestCode, resultCode, data, imageView, imageView.getWidth(), imageView.getHeight());
    }

    @Override
    protected void onDestroy() {
        cancelled = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
