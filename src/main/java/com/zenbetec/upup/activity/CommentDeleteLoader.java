/*
 * Result callback for a comment-delete request on the record detail screen. On success it removes
 * the captured comment from the adapter's items, lowers the record's comment count by one,
 * rewrites the count label and clears the input box. onFinished hides the loading indicator and
 * ends the comment list's loading state.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class CommentDeleteLoader extends ResultHandler<IdeaAdoptedCommentContentInfo> {

    final RecordDetailActivity activity;

    private final Comment comment;

    CommentDeleteLoader(RecordDetailActivity activity, Context context, Class<IdeaAdoptedCommentContentInfo> clazz, Comment comment) {
        super(context, clazz);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(IdeaAdoptedCommentContentInfo ideaAdoptedCommentContentInfo) {
        // List.remove(Object) matches by equals, so the adapter must hold this same comment or an
        // equal one.
        activity.commentAdapter.getItems().remove(this.comment);
        activity.record.setCommentCount(activity.record.getCommentCount() - 1);
        // Unlike the detail loader, a count that drops to 0 here still shows as the number with
        // the suffix.
        activity.commentCountView.setText(String.valueOf(activity.record.getCommentCount()) + "条评论");
        activity.commentAdapter.notifyDataSetChanged();
        activity.commentEditText.setText(null);
    }

    @Override
    public void onFinished() {
        activity.hideLoading();
        activity.commentListView.onLoadComplete();
    }
}
