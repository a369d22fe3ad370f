/*
 * Loads pages of follow entries into the follower message screen's adapter. A load type of 0
 * clears the adapter before the data is checked, so a refresh with null or empty data still leaves
 * it empty; other values append. A page under 10 entries, or an empty or null one, turns has-more
 * off. The list stays visible only while the adapter has entries, and an error toast shows the
 * network error view while the list is hidden.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.MessageFollow;
import com.zenbetec.upup.entry.contentinfo.MessageFollowContentInfo;

import java.util.List;

class MessageFollowerLoader extends ResultHandler<MessageFollowContentInfo> {

    private final int loadType;

    final MessageFollowerActivity activity;

    MessageFollowerLoader(MessageFollowerActivity activity, Context context, Class<MessageFollowContentInfo> clazz, int loadType) {
        super(context, clazz);
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(MessageFollowContentInfo messageFollowContentInfo) {
        // load type 0 replaces the old items
        if (loadType == 0) {
            activity.adapter.clearItems();
        }
        List<MessageFollow> followList = messageFollowContentInfo.getData();
        if (followList != null && followList.size() > 0) {
            activity.adapter.addItems(followList);
            activity.adapter.notifyDataSetChanged();
            if (followList.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }
        // This uses the adapter's total: a refresh that returns 0 entries hides the list, while an
        // empty page after earlier ones keeps it shown.
        if (activity.adapter.getCount() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.stopLoadingAnim();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        if (activity.listView.getVisibility() == View.GONE) {
            activity.showNetworkError();
        }
    }
}
