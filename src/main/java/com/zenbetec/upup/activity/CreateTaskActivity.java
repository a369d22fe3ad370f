package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.CreateTaskContentInfo;
import com.zenbetec.upup.entry.request.CreateTaskRequest;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Creates a task from an adopted idea ("ideaAdoptedId") of the chosen "taskType": a time, a bonus
 * set in SetBonusActivity and a remark; CreateTaskCallback then goes on by the type. A type 0
 * task goes to the spouse when there is one.
 */
public class CreateTaskActivity extends MessageBaseActivity implements View.OnClickListener {

    private static final int REQUEST_BONUS = 1100;

    int taskType;
    TextView timeView;
    Calendar selectedTime;

    private String ideaAdoptedId;
    private String bonus = "0";
    private TextView bonusView;
    private EditText remarkEdit;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("创建任务");
        setContentView(R.layout.activity_create_task);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        taskType = getIntent().getIntExtra("taskType", 0);
        ideaAdoptedId = getIntent().getStringExtra("ideaAdoptedId");
    }

    @Override
    public void initViews() {
        super.initViews();
        timeView = (TextView) findViewById(R.id.create_task_tv_time);
        bonusView = (TextView) findViewById(R.id.create_task_tv_bonus);
        remarkEdit = (EditText) findViewById(R.id.create_task_et_remark);
        timeView.setOnClickListener(this);
        bonusView.setOnClickListener(this);
        findViewById(R.id.create_task_tv_confirm).setOnClickListener(this);
    }

    String formatTime(Calendar calendar) {
        return String.format(Locale.CHINA, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Day (today and the next six), hour and minute; DateTimePickListener takes the choice.
     */
    private void showTimeDialog() {
        NumberPicker dayPicker = new NumberPicker(this);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(6);
        dayPicker.setDisplayedValues(new String[]{"今天", "明天", "2天后", "3天后", "4天后", "5天后", "6天后"});
        NumberPicker hourPicker = new NumberPicker(this);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        NumberPicker minutePicker = new NumberPicker(this);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(dayPicker);
        layout.addView(hourPicker);
        layout.addView(minutePicker);
        new AlertDialog.Builder(this).setTitle("选择时间").setView(layout)
                .setPositiveButton("确定", new DateTimePickListener(this, dayPicker, hourPicker, minutePicker))
                .setNegativeButton("取消", null).create().show();
    }

    private void createTask() {
        if (selectedTime == null) {
            ToastUtil.showShort(activity, "请选择时间");
            return;
        }
        CreateTaskRequest request = new CreateTaskRequest();
        request.setIdeaAdoptedId(ideaAdoptedId);
        request.setTaskType(taskType);
        request.setTime(DateUtils.formatDateTime(selectedTime));
        request.setBonus(bonus);
        request.setRemark(remarkEdit.getText().toString().trim());
        String spouse = App.currentUser.getSpouse();
        if (taskType == 0 && !StringUtils.isEmpty(spouse)) {
            List<String> userIds = new ArrayList<>();
            userIds.add(spouse);
            request.setUserIds(userIds);
        }
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/create", request,
                new CreateTaskCallback(this, activity, CreateTaskContentInfo.class, request));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_task_tv_time:
                showTimeDialog();
                break;
            case R.id.create_task_tv_bonus:
                Intent intent = new Intent(activity, SetBonusActivity.class);
                intent.putExtra(SetBonusActivity.EXTRA_BONUS, bonus);
                startActivityForResult(intent, REQUEST_BONUS);
                break;
            case R.id.create_task_tv_confirm:
                createTask();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BONUS && resultCode == RESULT_OK) {
            bonus = data.getStringExtra(SetBonusActivity.EXTRA_BONUS);
            bonusView.setText("\u00a5" + bonus);
        }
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
