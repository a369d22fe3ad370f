/*
 * Handles the reply to a favorite toggle on an activity detail screen. On success it flips the
 * stored favorite flag away from the state the request was sent with, and it ends the loading
 * indicator whether or not the request worked.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class ActivityFavoriteCallback extends ResultHandler<BaseContentInfo> {
    final ActivityDetailActivity activity;
    private final boolean favorited;

    ActivityFavoriteCallback(ActivityDetailActivity activityDetailActivity, Context context, Class cls, boolean favorited) {
        super(context, cls);
        this.activity = activityDetailActivity;
        this.favorited = favorited;
    }

    @Override
    public void onSuccess(BaseContentInfo baseContentInfo) {
        // Stores the negation of the state at send time, so a request built with favorited true
        // leaves the data unfavorited.
        this.activity.activityData.setFavorited(!this.favorited);
    }

    @Override
    public void onFinished() {
        this.activity.hideLoading();
    }
}
