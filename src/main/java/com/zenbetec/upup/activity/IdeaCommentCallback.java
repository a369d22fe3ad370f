/*
 * Applies a newly posted comment to IdeaAdoptedActivity without reloading the list. The returned
 * comment is inserted at the top of the adapter, and the adopted idea's comment count is raised by
 * one and shown. The input box is then cleared and the list scrolls to the new item. onFinished
 * hides the loading state and ends the list's load state.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class IdeaCommentCallback extends ResultHandler<IdeaAdoptedCommentContentInfo> {

    final IdeaAdoptedActivity activity;

    IdeaCommentCallback(IdeaAdoptedActivity activity,
                        Context context, Class type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdeaAdoptedCommentContentInfo result) {
        activity.commentAdapter.getItems().add(0, result.getData());
        // The count is kept locally, so the header text matches the list without another server
        // request.
        activity.ideaAdopted.setCommentCount(activity.ideaAdopted.getCommentCount() + 1);
        activity.commentCountText.setText(activity.ideaAdopted
                .getCommentCount() + "条评论");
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
