/*
 * Handles the reply to a favorite toggle on IdeaAdoptedActivity. Success stores the flipped flag
 * on the idea, and the loading indicator is hidden after success or failure.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class FavoriteCallback extends ResultHandler<BaseContentInfo> {
    final IdeaAdoptedActivity activity;
    private final boolean favorited;

    FavoriteCallback(IdeaAdoptedActivity ideaAdoptedActivity, Context context, Class cls, boolean favorited) {
        super(context, cls);
        this.activity = ideaAdoptedActivity;
        this.favorited = favorited;
    }

    @Override
    public void onSuccess(BaseContentInfo baseContentInfo) {
        // favorited is the state before the request, so true becomes false after a successful
        // request.
        this.activity.ideaAdopted.setFavorited(!this.favorited);
    }

    @Override
    public void onFinished() {
        this.activity.hideLoading();
    }
}
