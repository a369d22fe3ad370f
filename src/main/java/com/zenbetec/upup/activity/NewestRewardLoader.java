/*
 * Loads pages of the newest rewards into the reward list screen's adapter. Clearing on load type 0
 * happens before the data is checked, so a refresh that returns null or no rewards still empties
 * the adapter; other values append. Has-more stays on only for a full page of 10. onFinished ends
 * both the list's loading state and the loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Reward;
import com.zenbetec.upup.entry.contentinfo.RewardsContentInfo;

import java.util.List;

class NewestRewardLoader extends ResultHandler<RewardsContentInfo> {

    private final int loadType;

    final NewestRewardListActivity activity;

    NewestRewardLoader(NewestRewardListActivity activity, Context context, Class<RewardsContentInfo> clazz, int loadType) {
        super(context, clazz);
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(RewardsContentInfo rewardsContentInfo) {
        List<Reward> rewards = rewardsContentInfo.getData();
        // load type 0 replaces the old items
        if (loadType == 0) {
            activity.adapter.clearItems();
        }
        if (rewards != null && rewards.size() > 0) {
            activity.adapter.addItems(rewards);
            activity.adapter.notifyDataSetChanged();
            // 10 rewards keep paging on; 9 rewards, zero or a null list end it.
            if (rewards.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }
        // The list is shown whether or not any rewards arrived.
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.stopLoadingAnim();
    }
}
