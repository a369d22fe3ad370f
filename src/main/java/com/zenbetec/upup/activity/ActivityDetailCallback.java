/*
 * Fills ActivityDetailActivity with the result of an activity-detail request by writing straight
 * into its package-visible fields. onSuccess stores the data, renders its HTML content in the web
 * view, shows the participant count, decides whether the join button shows, and builds a fresh
 * list adapter chosen by the activity type. A toast about a failure switches to the network-error
 * screen only if the list has never been shown. onFinished ends the list's load state and the
 * loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.adapter.IdeaAdapter;
import com.zenbetec.upup.adapter.RecordAdapter;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ActivityContentInfo;

import java.util.List;

class ActivityDetailCallback extends ResultHandler<ActivityContentInfo> {
    final ActivityDetailActivity activity;

    ActivityDetailCallback(ActivityDetailActivity activity, Context context,
            Class<ActivityContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ActivityContentInfo content) {
        activity.activityData = content.getData();
        activity.webView.loadDataWithBaseURL(null, activity.activityData.getContent(), "text/html", "utf-8", null);
        activity.countView.setText(activity.activityData.getUserCount() + "人参与");
        // The join button shows only for an activity that has not expired and whose type is 0 or
        // 1; for example, an unexpired type 2 or an expired type 0 hides it.
        if (!activity.activityData.isExpired()) { // 未过期
            if (activity.activityData.getType() == 0 || activity.activityData.getType() == 1) {
                activity.joinButton.setVisibility(View.VISIBLE);
            } else {
                activity.joinButton.setVisibility(View.GONE);
            }
        } else {
            activity.joinButton.setVisibility(View.GONE);
        }
        
        List dataList = null;
        // Type 0 lists user records in a RecordAdapter, and every other type lists ideas in an
        // IdeaAdapter; the adapter is replaced on each success, so items from an earlier response
        // are dropped.
        if (activity.activityData.getType() == 0) { // 显示用户参与列表
            dataList = activity.activityData.getRecords();
            activity.adapter = new RecordAdapter(activity.activity);
            activity.listView.setAdapter(activity.adapter);
        } else { // 其他显示创意列表
            dataList = activity.activityData.getIdeas();
            activity.adapter = new IdeaAdapter(activity.activity);
            activity.listView.setAdapter(activity.adapter);
        }

        if (dataList != null && dataList.size() > 0) {
            activity.adapter.addItems(dataList);
            // A batch of fewer than 10 items is taken as the last page, so 9 items turn load-more
            // off and 10 keep it on; a null or empty list also turns it off.
            if (dataList.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }

        activity.adapter.notifyDataSetChanged();

        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String content) {
        super.showToast(content);
        
        // The list is made visible only at the end of onSuccess, so while it is still GONE a
        // failure swaps in the network-error view; after a success, later failures only toast and
        // the loaded items stay.
        if (activity.listView.getVisibility() == View.GONE) {
            activity.showNetworkError();
        }
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.stopLoadingAnim();
    }
}
