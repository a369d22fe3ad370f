/*
 * Loads one page of users into CreateTaskInviteActivity's userAdapter. A refreshing value of 0
 * replaces the list and any other value appends the next page. The same ten-item page rule decides
 * whether load-more stays on. Failures show the network-error view only while the list is still
 * hidden.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;

import java.util.List;

class InviteUsersCallback extends ResultHandler<UsersContentInfo> {
    final CreateTaskInviteActivity activity;
    private final int refreshing;

    InviteUsersCallback(CreateTaskInviteActivity activity, Context context,
            Class<UsersContentInfo> clazz, int refreshing) {
        super(context, clazz);
        this.activity = activity;
        this.refreshing = refreshing;
    }
    
    @Override
    public void onSuccess(UsersContentInfo content) {
        // The list is cleared before the response is checked, so a refresh that returns no users
        // leaves it empty.
        if (refreshing == 0) {
            activity.userAdapter.clearItems();
        }
        List<User> dataList = content.getData();
        if (dataList != null && dataList.size() > 0) {
            activity.userAdapter.addItems(dataList);
            activity.userAdapter.notifyDataSetChanged();
            // Fewer than 10 users is taken as the last page; 10 or more keeps load-more on.
            if (dataList.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }

        activity.listView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showToast(String content) {
        super.showToast(content);
        
        // The list becomes visible only after a success, so a GONE list means nothing has loaded
        // yet and the error view takes its place.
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
