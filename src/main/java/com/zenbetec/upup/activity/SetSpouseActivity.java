/*
 * Lets the current user choose a spouse from their friend list. When type is non-zero, the screen
 * can also assign that spouse to a task. Friends are paged in from offset 0 for the first load and
 * refresh, and from the adapter's count for load-more, with the previous handler cancelled each
 * time. Tapping a friend sets them as spouse, or cancels the relationship if they already are. An
 * invite header appears only while no spouse is set. The menu action sends App.currentUser's
 * spouse as the only user of taskId.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserRelationAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.entry.request.SetSpouseRequest;
import com.zenbetec.upup.entry.request.SetTaskUsersRequest;
import com.zenbetec.upup.util.ShareHelper;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;
import com.zenbetec.upup.weight.PtrListView;

import java.util.ArrayList;
import java.util.List;

public class SetSpouseActivity extends MessageBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        PtrListView.OnRefreshListener {

    /**
     * type selects the screen mode: 0 hides the send menu item, and any other value shows it.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TASK_ID = "taskId";

    /**
     * Restored from saved state or from the intent in init. It defaults to 0 when the intent
     * carries no value.
     */
    private int type;
    private String taskId;

    PtrListView listView;
    View headerView;
    private TextView weixinInviteView;

    UserRelationAdapter adapter;
    private ShareHelper shareHelper;

    private ResultHandler<UsersContentInfo> requestCallback;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置伴侣");
        setContentView(R.layout.activity_listview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common, menu);
        MenuItem item = menu.findItem(R.id.action_common);
        if (type == 0) {
            item.setVisible(false);
        }
        else {
            item.setVisible(true);
            // The item is fetched again by id here, but it is the same item already held in item.
            menu.findItem(R.id.action_common).setTitle("发送给伴侣");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_common:
                sendSpouseToTask();
                break;
            default:
                break;
        }
        // Falls through to super even after handling, so the base class still sees every
        // selection, including the send action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TASK_ID, taskId);
        outState.putInt(EXTRA_TYPE, type);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            taskId = savedInstanceState.getString(EXTRA_TASK_ID);
            type = savedInstanceState.getInt(EXTRA_TYPE);
        }
        else {
            taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
            type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        }

        // App.currentUser must be set before this screen starts, since its id is read here and
        // again in initViews, onItemClick and loadFriends.
        shareHelper = new ShareHelper(activity, App.currentUser.getId(), 7);
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (PtrListView) findViewById(R.id.lv_common);
        headerView = getLayoutInflater().inflate(R.layout.set_spouse_header,
                listView.getRefreshableView(), false);
        weixinInviteView = (TextView) headerView.findViewById(R.id.set_spouse_tv_weixin_invite);
        // the invite header is only shown while no spouse is set
        if (StringUtils.isEmpty(App.currentUser.getSpouse())) {
            // Passing false marks the header as not selectable, so taps on it do not reach
            // onItemClick. Its invite link has its own click listener instead.
            listView.getRefreshableView().addHeaderView(headerView, null, false);
        }
        adapter = new UserRelationAdapter(activity, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        weixinInviteView.setOnClickListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        loadFriends(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startLoadingAnim();
        // List positions count headers first. With the invite header shown, position 1 is adapter
        // item 0; without it, position 0 is.
        int pos = position - listView.getRefreshableView().getHeaderViewsCount();
        String userId = adapter.getItem(pos).getId();

        SetSpouseRequest request = new SetSpouseRequest();
        request.setSpouse(userId);
        // tapping the current spouse cancels, any other friend becomes the spouse
        String url = null;
        if (userId.equals(App.currentUser.getSpouse())) {
            url = "/userApi/user/cancelSpouse";
        }
        else {
            url = "/userApi/user/setSpouse";
        }
        ResultHandler<ProfileContentInfo> callback = new SpouseCallback(this,
                activity, ProfileContentInfo.class, url);

        RequestManager.getInstance().requestWithToken(activity, url, request, callback);
    }

    /**
     * The parameter type shadows the field type here. It is the paging mode (0 for a fresh load,
     * anything else for load-more), not the screen mode.
     */
    private void loadFriends(int type) {
        RelationRequest request = new RelationRequest();
        request.setUserId(App.currentUser.getId());
        if (type == 0) {
            request.setStart(0);
        }
        else {
            // Load-more starts after the friends already shown, for example at offset 15 when 15
            // are listed.
            request.setStart(adapter.getCount());
        }

        if (requestCallback != null) {
            requestCallback.setCancelled(true);
        }

        hideView(msgView);

        requestCallback = new SpouseUsersCallback(this, activity,
                UsersContentInfo.class, type);

        RequestManager.getInstance().requestWithToken(activity, "/userApi/userRelation/getFriends",
                request, requestCallback);
    }

    private void sendSpouseToTask() {
        // Without a spouse, the action stops with a prompt to set one and sends nothing.
        if (StringUtils.isEmpty(App.currentUser.getSpouse())) {
            ToastUtil.showShort(activity, "请设置伴侣");
            return;
        }
        // The task receives a one-element list holding only the spouse's id.
        List<String> userIds = new ArrayList<>();
        userIds.add(App.currentUser.getSpouse());
        SetTaskUsersRequest request = new SetTaskUsersRequest();
        request.setId(taskId);
        request.setUserIds(userIds);
        startLoadingAnim();

        ResultHandler<BaseContentInfo> callback = new SpouseAdoptedCallback(this,
                activity, BaseContentInfo.class);

        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/setTaskUsers",
                request, callback);
    }

    @Override
    public void onRefresh() {
        loadFriends(0);
    }

    @Override
    public void onLoadMore() {
        loadFriends(1);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_spouse_tv_weixin_invite:
                shareHelper.share(0, v);
                break;
            default:
                break;
        }
    }
}
