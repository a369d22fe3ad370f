/*
 * Applies the result of a follow or unfollow request on UserPageActivity. relationType is the
 * relation before the request, and on success the stored profile and the follow button switch to
 * the other state. When the request finishes, the button is re-enabled and loading is hidden.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.graphics.Color;

import com.zenbetec.upup.R;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class UserPageFollowCallback extends ResultHandler<BaseContentInfo> {

	final UserPageActivity activity;
	/**
	 * This is the relation type passed in for the request. Only 2 is treated as not yet followed,
	 * so any other value takes the unfollow branch.
	 */
	private final int relationType;
	
	UserPageFollowCallback(final UserPageActivity activity, Context ctx,
                          Class<BaseContentInfo> contentInfoClz, int relationType) {
		super(ctx, contentInfoClz);
		this.activity = activity;
		this.relationType = relationType;
	}

	@Override
	public void onSuccess(BaseContentInfo content) {
		// Type 2 (not followed before) stores relation type 0 and shows the grey "已关注" style. Any
		// other type stores 2 and shows the dark "添加" style.
		if(relationType == 2){
			this.activity.profile.setUserRelationType(0);
			this.activity.followButton.setText("已关注");
			this.activity.followButton.setTextColor(Color.parseColor("#999999"));
			this.activity.followButton.setBackgroundResource(R.drawable.common_corner_bg);
		}
		else{
			this.activity.profile.setUserRelationType(2);
			this.activity.followButton.setText("添加");
			this.activity.followButton.setTextColor(Color.parseColor("#333333"));
			this.activity.followButton.setBackgroundResource(R.drawable.black_corner_bg);
		}
	}

	@Override
	public void onFinished() {
		this.activity.followButton.setEnabled(true);
		this.activity.hideLoading();
	}
}
