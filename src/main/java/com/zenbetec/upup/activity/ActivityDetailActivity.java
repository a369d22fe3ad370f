package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.BaseListAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.contentinfo.ActivityContentInfo;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeasContentInfo;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * A campaign: its content, how many joined, and its records (type 0) or proposed ideas page by
 * page. The join button posts a record (type 0) or proposes an idea for it (type 1).
 */
public class ActivityDetailActivity extends MessageBaseActivity implements View.OnClickListener,
        PtrListView.OnRefreshListener {

    private static final int REQUEST_ADD_IDEA = 1301;

    Activity activityData;
    private String activityId;

    WebView webView;
    TextView countView;
    View joinButton;
    PtrListView listView;
    @SuppressWarnings("rawtypes")
    BaseListAdapter adapter;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活动");
        setContentView(R.layout.activity_activity_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (PtrListView) findViewById(R.id.activity_detail_lv_list);
        View header = getLayoutInflater().inflate(R.layout.activity_detail_header, listView.getRefreshableView(), false);
        webView = (WebView) header.findViewById(R.id.activity_detail_wv_content);
        countView = (TextView) header.findViewById(R.id.activity_detail_tv_count);
        joinButton = header.findViewById(R.id.activity_detail_tv_join);
        joinButton.setOnClickListener(this);
        header.findViewById(R.id.activity_detail_tv_favorite).setOnClickListener(this);
        listView.getRefreshableView().addHeaderView(header, null, false);
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        IdRequest request = new IdRequest();
        request.setId(activityId);
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/activity/detail", request,
                new ActivityDetailCallback(this, this, ActivityContentInfo.class));
    }

    @Override
    public void onLoadMore() {
        IdRequest request = new IdRequest();
        request.setId(activityId);
        request.setStart(adapter.getCount());
        if (activityData.getType() == 0) {
            RequestManager.getInstance().requestWithToken(this, "/ideaApi/activity/records", request,
                    new ActivityRecordsCallback(this, this, RecordsContentInfo.class));
        } else {
            RequestManager.getInstance().requestWithToken(this, "/ideaApi/activity/ideas", request,
                    new IdeaListLoader(this, this, IdeasContentInfo.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_detail_tv_join:
                if (activityData.getType() == 1) {
                    Intent intent = new Intent(this, AddIdeaActivity.class);
                    intent.putExtra("relatedItem", activityData);
                    startActivityForResult(intent, REQUEST_ADD_IDEA);
                } else {
                    startActivity(new Intent(this, RecordAddActivity.class).putExtra("activityId", activityId));
                }
                break;
            case R.id.activity_detail_tv_favorite:
                if (activityData != null) {
                    new AlertDialog.Builder(this).setMessage(activityData.isFavorited() ? "取消收藏？" : "收藏这个活动？")
                            .setPositiveButton("确定", new FavoriteDialogClickListener(this))
                            .setNegativeButton("取消", null).create().show();
                }
                break;
        }
    }

    void toggleFavorite(boolean favorited) {
        IdRequest request = new IdRequest();
        request.setId(activityId);
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this,
                favorited ? "/ideaApi/activity/unfavorite" : "/ideaApi/activity/favorite", request,
                new ActivityFavoriteCallback(this, this, BaseContentInfo.class, favorited));
    }

    /**
     * An idea proposed for this campaign shows once the campaign is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_IDEA && resultCode == RESULT_OK) {
            startLoadingAnim();
            onRefresh();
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
