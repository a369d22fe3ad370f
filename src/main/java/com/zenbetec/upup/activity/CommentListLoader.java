/*
 * Appends one page of comments for the record detail screen to the comment adapter and updates the
 * list's has-more flag. Nothing is cleared first, so each page adds to the comments already shown.
 * The list is made visible after every success, and onFinished ends its loading state.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;

import java.util.List;

class CommentListLoader extends ResultHandler<CommentsContentInfo> {

    final RecordDetailActivity activity;

    CommentListLoader(RecordDetailActivity activity, Context context, Class<CommentsContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommentsContentInfo commentsContentInfo) {
        List<Comment> comments = commentsContentInfo.getData();
        if (comments != null && comments.size() > 0) {
            this.activity.commentAdapter.addItems(comments);
            this.activity.commentAdapter.notifyDataSetChanged();
            // A page shorter than 10 counts as the last one: 7 comments turn has-more off, while
            // exactly 10 keep it on.
            if (comments.size() < 10) {
                this.activity.commentListView.setHasMore(false);
            } else {
                this.activity.commentListView.setHasMore(true);
            }
        } else {
            this.activity.commentListView.setHasMore(false);
        }
        this.activity.commentListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinished() {
        this.activity.commentListView.onLoadComplete();
    }
}
