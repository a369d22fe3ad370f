/*
 * On a successful comment delete in IdeaDetailActivity, removes the comment from the adapter's
 * list, lowers the idea's local count and shows it, and clears the input. The loading and the
 * list's load state end whether or not the delete worked.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class IdeaDetailDeleteCommentCallback extends ResultHandler<IdeaAdoptedCommentContentInfo> {
    final IdeaDetailActivity activity;
    private final Comment comment;

    IdeaDetailDeleteCommentCallback(IdeaDetailActivity ideaDetailActivity, Context context, Class cls, Comment comment) {
        super(context, cls);
        this.activity = ideaDetailActivity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(IdeaAdoptedCommentContentInfo ideaAdoptedCommentContentInfo) {
        // Removed straight from the adapter's list, so the row only disappears once
        // notifyDataSetChanged runs below.
        this.activity.commentAdapter.getItems().remove(this.comment);
        // The count is not fetched again: 12 becomes 11, and the label shows 11 with the comments
        // suffix.
        this.activity.idea.setCommentCount(this.activity.idea.getCommentCount() - 1);
        this.activity.commentCountText.setText(this.activity.idea.getCommentCount() + "条评论");
        this.activity.commentAdapter.notifyDataSetChanged();
        this.activity.commentInput.setText(null);
    }

    @Override
    public void onFinished() {
        this.activity.hideLoading();
        this.activity.listView.onLoadComplete();
    }
}
