package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.RecordAdd;

/**
 * Shown once a task's record is posted: what it gave (score, intimacy, bonus), and the way to
 * reward the idea's author.
 */
public class CompleteTaskActivity extends ToolbarBaseActivity implements View.OnClickListener {

    RecordAdd task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("完成任务");
        setContentView(R.layout.activity_complete_task);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        task = (RecordAdd) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.complete_task_tv_score)).setText("积分 +" + task.getScore());
        ((TextView) findViewById(R.id.complete_task_tv_intimacy)).setText("亲密度 +" + task.getIntimacy());
        ((TextView) findViewById(R.id.complete_task_tv_bonus)).setText("奖金 \u00a5" + task.getBonus());
        findViewById(R.id.complete_task_tv_reward).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this).setMessage("打赏这个点子的作者？")
                .setPositiveButton("打赏", new RewardClickListener(this))
                .setNegativeButton("取消", null).create().show();
    }
}
