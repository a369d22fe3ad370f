/*
 * Shows the app version and offers three actions. Clearing the cache and logging out each go
 * through a cancelable confirmation dialog, and each dialog's positive button hands off to its own
 * listener. Feedback opens its own screen directly, and one click listener dispatches all three by
 * view id.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;

public class SettingActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private TextView cacheView;
    private TextView feedbackView;
    private TextView versionView;
    private TextView exitView;

    /**
     * Created with this activity as soon as the instance exists. Nothing in this class posts to
     * it.
     */
    Handler cacheHandler = new CacheHandler(this);

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initViews() {
        super.initViews();
        cacheView = (TextView) findViewById(R.id.setting_tv_cache);
        feedbackView = (TextView) findViewById(R.id.setting_tv_feedback);
        versionView = (TextView) findViewById(R.id.setting_tv_version);
        exitView = (TextView) findViewById(R.id.setting_tv_exit);

        // The version row only displays text and gets no click listener, so tapping it does
        // nothing.
        versionView.setText("当前版本v" + App.getVersionName());

        cacheView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        exitView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_tv_cache:
                showClearCacheDialog();
                break;
            case R.id.setting_tv_feedback:
                openFeedback();
                break;
            case R.id.setting_tv_exit:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    private void openFeedback() {
        startActivity(new Intent(activity, FeedbackActivity.class));
    }

    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(true);
        // The negative button has no listener, so it only closes the dialog. Because the builder
        // is cancelable, back also dismisses it without clearing anything.
        builder.setMessage("清除缓存\uff1f").setPositiveButton("确定",
                new ClearCacheClickListener(SettingActivity.this))
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(true);
        // Logout asks for the same kind of confirmation, and only the positive button reaches
        // LogoutClickListener.
        builder.setMessage("退出登录").setPositiveButton("确定",
                new LogoutClickListener(SettingActivity.this))
                .setNegativeButton("取消", null);
        builder.create().show();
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
