/*
 * Applies a confirmed comment deletion. On success it drops the comment from the adapter, lowers
 * the idea's comment count, refreshes the count label and clears the input. The loading and the
 * list's load state end either way.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class DeleteCommentCallback extends ResultHandler<IdeaAdoptedCommentContentInfo> {
    final IdeaAdoptedActivity activity;
    private final Comment comment;

    DeleteCommentCallback(IdeaAdoptedActivity ideaAdoptedActivity, Context context, Class cls, Comment comment) {
        super(context, cls);
        this.activity = ideaAdoptedActivity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(IdeaAdoptedCommentContentInfo ideaAdoptedCommentsContentInfo) {
        // Removes the same Comment object the dialog passed in, straight from the adapter's list;
        // the notify call below is what redraws the list without it.
        this.activity.commentAdapter.getItems().remove(this.comment);
        // The count is kept locally and not fetched again: 5 becomes 4, and the label then reads 4
        // plus the comments suffix.
        this.activity.ideaAdopted.setCommentCount(this.activity.ideaAdopted.getCommentCount() - 1);
        this.activity.commentCountText.setText(this.activity.ideaAdopted.getCommentCount() + "条评论");
        this.activity.commentAdapter.notifyDataSetChanged();
        this.activity.commentInput.setText(null);
    }

    @Override
    public void onFinished() {
        this.activity.hideLoading();
        this.activity.listView.onLoadComplete();
    }
}
