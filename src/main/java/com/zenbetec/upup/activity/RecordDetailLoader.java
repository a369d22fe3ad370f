/*
 * Fills the record detail screen once the record arrives. It stores the record on the activity;
 * binds the author's avatar at ImageWith.W100, the author's name, the text and the creation time;
 * shows the pictures; refreshes the favorite state; and writes the comment count. The first
 * comments come inside the record and go into the comment adapter under the same has-more rule as
 * later pages, after which the comment box and list are shown. An error toast also brings up the
 * network error view, and onFinished ends the list's loading state and hides the loading
 * indicator.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.RecordContentInfo;
import com.zenbetec.upup.util.AvatarBinder;

import java.util.List;

class RecordDetailLoader extends ResultHandler<RecordContentInfo> {

    final RecordDetailActivity activity;

    RecordDetailLoader(RecordDetailActivity activity, Context context, Class<RecordContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordContentInfo recordContentInfo) {
        // Later callbacks, such as the delete and favorite loaders, read and change this stored
        // record.
        this.activity.record = recordContentInfo.getData();
        User user = this.activity.record.getUser();
        AvatarBinder.bindAvatar(this.activity.context, user, ImageWith.W100, this.activity.avatarView);
        this.activity.nameView.setText(user.getName());
        this.activity.contentView.setText(this.activity.record.getText());
        this.activity.timeView.setText(this.activity.record.getCreateTime());
        this.activity.showPictures(this.activity.record, this.activity.imageContainer);
        this.activity.updateFavoriteState();
        // A count of 0 gets a separate no-comments text instead of "0" with the suffix.
        if (this.activity.record.getCommentCount() == 0) {
            this.activity.commentCountView.setText("还没有人评论");
        } else {
            this.activity.commentCountView.setText(String.valueOf(this.activity.record.getCommentCount()) + "条评论");
        }

        List<Comment> comments = this.activity.record.getCommentList();
        if (comments != null && comments.size() > 0) {
            this.activity.commentAdapter.addItems(comments);
            this.activity.commentAdapter.notifyDataSetChanged();
            // A first batch of fewer than 10 comments turns has-more off; exactly 10 keeps it on.
            if (comments.size() < 10) {
                this.activity.commentListView.setHasMore(false);
            } else {
                this.activity.commentListView.setHasMore(true);
            }
        } else {
            this.activity.commentListView.setHasMore(false);
        }
        this.activity.commentEditText.setVisibility(View.VISIBLE);
        this.activity.commentListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        this.activity.showNetworkError();
    }

    @Override
    public void onFinished() {
        this.activity.commentListView.onLoadComplete();
        this.activity.hideLoading();
    }
}
