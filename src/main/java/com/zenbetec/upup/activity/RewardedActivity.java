/*
 * Shows, in a pull-to-refresh list, the rewards received by the user whose id arrives in the
 * intent or in saved state. The first load and every pull-down fetch from offset 0. Load-more asks
 * for the page that starts after the items the adapter already holds. Each new load marks the
 * previous handler cancelled before replacing it, so only the latest handler is held.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.RewardAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.RewardsContentInfo;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.PtrListView;

public class RewardedActivity extends MessageBaseActivity
implements AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

    /**
     * The same key is used for the intent extra and for the saved-state entry holding the user id.
     */
    public static final String EXTRA_USER_ID = "userId";

    RewardAdapter adapter;
    PtrListView listView;

    /**
     * Holds the handler of the latest request so the next load can mark it cancelled.
     */
    private ResultHandler<RewardsContentInfo> requestCallback;
    private String userId;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("获得的打赏");
        setContentView(R.layout.activity_listview);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_USER_ID, userId);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString(EXTRA_USER_ID);
        } else {
            userId = getIntent().getStringExtra(EXTRA_USER_ID);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (PtrListView) findViewById(R.id.lv_common);
        // A ColorDrawable built with no color is transparent, so with the 10 dp divider height the
        // rows are separated by gaps rather than lines.
        listView.getRefreshableView().setDivider(new ColorDrawable());
        listView.getRefreshableView().setDividerHeight(
                ScreenUtil.dpToPx(activity, 10.0F));
        adapter = new RewardAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        // The first load starts from offset 0; onRefresh reloads the same way.
        loadRewards(0);
    }

    // type 0 reloads from the start, any other value appends after the loaded items
    private void loadRewards(int type) {
        RelationRequest request = new RelationRequest();
        request.setUserId(userId);
        if (type == 0) {
            request.setStart(0);
        }
        else {
            // Paging follows the count: with 20 rows already loaded, load-more asks for entries
            // starting at 20.
            request.setStart(adapter.getCount());
        }
        // The previous handler is flagged before the field is overwritten, because after that this
        // class can no longer reach it.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
        }

        // Hides whatever message the view was showing before each load, so it does not stay on top
        // of the new results.
        hideView(msgView);

        requestCallback = new RewardedCallback(this, activity,
                RewardsContentInfo.class, type);

        RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/rewardMeList",
                request, requestCallback);
    }

    @Override
    public void onRefresh() {
        loadRewards(0);
    }

    @Override
    public void onLoadMore() {
        loadRewards(1);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
