/*
 * Shows one task with its records and lets the user add a record, complete the task or delete it.
 * init reads the task id and card type from the launching intent, and afterViewsInit shows the
 * loading dialog and requests the detail through TaskDetailCallback. Each callback gets this
 * activity and works through its package-private fields and helpers, such as task,
 * updateStatusViews, showLoadFailed and setLoadMoreEnabled. Pull-to-refresh reloads the detail.
 * Load-more fetches records by offset, gated by loadMoreEnabled. Complete and delete first go
 * through a confirm dialog.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.RecordAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;
import com.zenbetec.upup.entry.contentinfo.TaskContentInfo;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * One task ("taskId"): its adopted idea, time, remark and records with paging. "type" 0 is a task
 * given to the user, who records it and completes it; 1 a task the user gave to others. The
 * action (complete or delete) follows TaskDetailActionListener's rules, then home is refreshed.
 */
public class TaskDetailActivity extends ToolbarBaseActivity implements View.OnClickListener,
        PtrListView.OnRefreshListener {

    /**
     * Nothing in this class assigns it; updateStatusViews reads it and needs it to be non-null by
     * then.
     */
    Task task;
    /**
     * Taken from the "type" extra, falling back to 0 (a task given to the user) when the extra is
     * absent.
     */
    int cardType;

    ImageView ideaImage;
    View remarkLayout;
    TextView remarkText;
    TextView titleText;
    TextView contentText;
    TextView executeGuideText;
    TextView timeText;
    TextView recordCountText;
    RecordAdapter recordAdapter;
    PtrListView listView;

    private String taskId;
    /**
     * Blocks overlapping record-page requests: onLoadMore clears it before sending, and only
     * setLoadMoreEnabled turns it back on.
     */
    private boolean loadMoreEnabled = true;
    TextView recordButton;
    TextView actionButton;
    private TextView stateText;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务详情");
        setContentView(R.layout.activity_task_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        taskId = getIntent().getStringExtra("taskId");
        cardType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (PtrListView) findViewById(R.id.task_detail_lv_record);
        stateText = (TextView) findViewById(R.id.task_detail_tv_state);
        // Inflated against the list's inner view with attach set to false, so the header gets that
        // parent's layout params but is added only through addHeaderView below.
        View header = getLayoutInflater().inflate(R.layout.task_detail_header, listView.getRefreshableView(), false);
        ideaImage = (ImageView) header.findViewById(R.id.task_detail_iv_image);
        remarkLayout = header.findViewById(R.id.task_detail_ll_remark);
        remarkText = (TextView) header.findViewById(R.id.task_detail_tv_remark);
        titleText = (TextView) header.findViewById(R.id.task_detail_tv_title);
        contentText = (TextView) header.findViewById(R.id.task_detail_tv_text);
        executeGuideText = (TextView) header.findViewById(R.id.task_detail_tv_execute_guide);
        timeText = (TextView) header.findViewById(R.id.task_detail_tv_time);
        recordCountText = (TextView) header.findViewById(R.id.task_detail_tv_record_count);
        recordButton = (TextView) header.findViewById(R.id.task_detail_tv_record);
        actionButton = (TextView) header.findViewById(R.id.task_detail_tv_action);
        recordButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // Passing false makes the header row not selectable as a list item, so only its own
        // buttons react to taps.
        listView.getRefreshableView().addHeaderView(header, null, false);
        recordAdapter = new RecordAdapter(activity);
        listView.setAdapter(recordAdapter);
        // The list starts hidden while the first detail load runs behind the loading dialog.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        showDefaultLoading();
        loadDetail();
    }

    private void loadDetail() {
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/detail", request(),
                new TaskDetailCallback(this, activity, TaskContentInfo.class));
    }

    /**
     * Every endpoint here takes the same id body, built fresh on each call, so onLoadMore can add
     * a start offset without touching any other request.
     */
    private IdRequest request() {
        IdRequest request = new IdRequest();
        request.setId(taskId);
        return request;
    }

    /**
     * The record button for a task given to the user while it is open; the action button as
     * TaskDetailActionListener would act on it.
     */
    void updateStatusViews() {
        // Example: cardType 0, status 1 and not expired shows the button. Status 2, an expired
        // task, or any card of type 1 hides it.
        recordButton.setVisibility(cardType == 0 && !task.isExpired() && task.getStatus() < 2 ? View.VISIBLE : View.GONE);
        String action = null;
        // Worked cases: an open type 0 task with status 0 gives no action, so the button is
        // hidden. Type 0 with status 1 gives 完成任务, and an open type 1 task with status 1 gives
        // none. Any expired or status 2 task gives 删除任务.
        if (task.isExpired() || task.getStatus() == 2 || (cardType == 1 && task.getStatus() == 0)) {
            action = "删除任务";
        } else if (cardType == 0 && task.getStatus() == 1) {
            action = "完成任务";
        }
        actionButton.setText(action);
        actionButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
    }

    void showLoadFailed() {
        stateText.setText("加载失败，下拉重试");
        stateText.setVisibility(View.VISIBLE);
    }

    void showTaskDeleted() {
        stateText.setText("任务已删除");
        stateText.setVisibility(View.VISIBLE);
        dismissProgressDialog();
    }

    void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Complete and delete both show the loading dialog first and send the same id body. They
     * differ only in endpoint and callback class.
     */
    void completeTask() {
        showDefaultLoading();
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/complete", request(),
                new TaskDetailHomeCallback(this, activity, ProfileContentInfo.class));
    }

    void deleteTask() {
        showDefaultLoading();
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/delete", request(),
                new TaskDetailHomeRefreshCallback(this, activity, ProfileContentInfo.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_detail_tv_record:
                // The record screen gets this task's id and record type 0.
                Intent intent = new Intent(activity, RecordAddActivity.class);
                intent.putExtra(RecordAddActivity.TASK_ID_EXTRA, taskId);
                intent.putExtra(RecordAddActivity.RECORD_TYPE_EXTRA, 0);
                startActivity(intent);
                break;
            case R.id.task_detail_tv_action:
                // The question is the action button's current text plus a question mark, so it
                // matches what updateStatusViews last set. TaskDetailActionListener runs only on
                // 确定.
                new AlertDialog.Builder(activity).setMessage(actionButton.getText() + "？")
                        .setPositiveButton("确定", new TaskDetailActionListener(this))
                        .setNegativeButton("取消", null).create().show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        // While a page request is in flight, further load-more events are dropped.
        if (loadMoreEnabled) {
            setLoadMoreEnabled(false);
            IdRequest request = request();
            // Offset paging: with 20 records in the adapter, the next request asks from start 20.
            // The header view is not counted by the adapter.
            request.setStart(recordAdapter.getCount());
            RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/records", request,
                    new TaskRecordsCallback(this, activity, RecordsContentInfo.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls are paired in onResume and onPause so the time this page is
        // visible gets counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
