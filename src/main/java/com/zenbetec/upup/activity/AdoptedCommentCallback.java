/*
 * After a comment post succeeds, the returned comment goes to the top of IdeaDetailActivity's
 * list, the idea's cached count and its label go up by one, the prompt and input are cleared, and
 * the list scrolls to the new entry.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class AdoptedCommentCallback extends ResultHandler<IdeaAdoptedCommentContentInfo> {
	final IdeaDetailActivity activity;

	AdoptedCommentCallback(IdeaDetailActivity activity, Context context, Class cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(IdeaAdoptedCommentContentInfo response) {
		// The comment goes in at index 0 of the adapter's backing list, and notifyDataSetChanged
		// below makes it appear. The count is changed locally, with no refetch.
		activity.commentAdapter.getItems().add(0, response.getData());
		activity.idea.setCommentCount(activity.idea.getCommentCount() + 1);
		activity.commentCountText.setText(activity.idea.getCommentCount() + "条评论");
		activity.listView.setPrompt(null);
		activity.commentAdapter.notifyDataSetChanged();
		activity.commentInput.setText(null);
		activity.listView.getRefreshableView().smoothScrollToPosition(1);
	}

	@Override
	public void onFinished() {
		activity.hideLoading();
		activity.listView.onLoadComplete();
	}
}
