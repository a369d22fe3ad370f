/*
 * Completes a favorite toggle for IdeaDetailActivity. The favorited flag holds the state before
 * the request, so success stores its inverse on the idea and refreshes the activity's state views,
 * and finish hides loading.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class FavoriteToggleCallback extends ResultHandler<BaseContentInfo> {
	final IdeaDetailActivity activity;
	private final boolean favorited;
	FavoriteToggleCallback(IdeaDetailActivity activity, Context context, Class cls, boolean favorited) {
		super(context, cls);
		this.activity=activity;
		this.favorited=favorited;
	}

	@Override
	public void onSuccess(BaseContentInfo response) {
		activity.idea.setFavorited(!favorited);
		activity.updateIdeaState();
	}

	@Override
	public void onFinished() {
		activity.hideLoading();
	}
}
