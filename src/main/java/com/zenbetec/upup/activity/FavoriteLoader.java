/*
 * Callback for a favorite toggle request. On success it flips the record's favorited state and
 * refreshes the favorite UI; onFinished hides the loading indicator.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class FavoriteLoader extends ResultHandler<BaseContentInfo> {

    final RecordDetailActivity activity;

    private final boolean favorited;

    FavoriteLoader(RecordDetailActivity activity, Context context, Class<BaseContentInfo> clazz, boolean favorited) {
        super(context, clazz);
        this.activity = activity;
        this.favorited = favorited;
    }

    @Override
    public void onSuccess(BaseContentInfo baseContentInfo) {
        // The value captured at request time is flipped, not the record's current one, so a
        // captured true becomes false.
        activity.record.setFavorited(!this.favorited);
        activity.updateFavoriteState();
    }

    @Override
    public void onFinished() {
        activity.hideLoading();
    }
}
