/*
 * Lists the newest rewards in a pull-to-refresh list backed by RewardAdapter. Each load sends a
 * BaseListRequest with a start offset to "/ideaApi/reward/newestList" via requestWithToken. The
 * result goes to NewestRewardLoader along with the load type. afterViewsInit starts the loading
 * animation and the first load. Pull-to-refresh requests type 0 and load-more requests type 1.
 * onResume and onPause report the screen to the Umeng analytics agent.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.RewardAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.RewardsContentInfo;
import com.zenbetec.upup.entry.request.BaseListRequest;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.PtrListView;

/**
 * The newest rewards given to idea authors, page by page.
 */
public class NewestRewardListActivity extends MessageBaseActivity implements PtrListView.OnRefreshListener {

    RewardAdapter adapter;
    PtrListView listView;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("最新打赏");
        setContentView(R.layout.activity_listview);
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (PtrListView) findViewById(R.id.lv_common);
        // A ColorDrawable made with no color is transparent. Items are therefore separated by a
        // blank gap 10 dp high instead of a drawn line.
        listView.getRefreshableView().setDivider(new ColorDrawable());
        listView.getRefreshableView().setDividerHeight(ScreenUtil.dpToPx(activity, 10.0F));
        adapter = new RewardAdapter(activity);
        listView.setAdapter(adapter);
        // The list starts hidden, and afterViewsInit starts the loading animation. This class
        // never makes the list visible again itself.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        loadRewards(0);
    }

    @Override
    public void onRefresh() {
        loadRewards(0);
    }

    @Override
    public void onLoadMore() {
        loadRewards(1);
    }

    /**
     * loadType 0 loads the first page and replaces the list; any other appends the next page.
     */
    private void loadRewards(int loadType) {
        BaseListRequest request = new BaseListRequest();
        // The offset is 0 for a refresh. For load-more it is the number of rewards already in the
        // adapter, so with 20 shown the next request starts at 20.
        request.setStart(loadType == 0 ? 0 : adapter.getCount());
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/reward/newestList", request,
                new NewestRewardLoader(this, activity, RewardsContentInfo.class, loadType));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng calls must stay paired with onPause so that each visit is recorded as one
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
