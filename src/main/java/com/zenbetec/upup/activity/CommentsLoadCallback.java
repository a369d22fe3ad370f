/*
 * Appends one page of comments to the adopted-idea screen and sets whether more can load. On
 * success the list becomes visible, and the list's load state is reset whether or not the request
 * worked.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;

import java.util.List;

class CommentsLoadCallback extends ResultHandler<CommentsContentInfo> {
    final IdeaAdoptedActivity activity;

    CommentsLoadCallback(IdeaAdoptedActivity ideaAdoptedActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = ideaAdoptedActivity;
    }

    @Override
    public void onSuccess(CommentsContentInfo ideaAdoptedCommentsContentInfo) {
        List<Comment> list = ideaAdoptedCommentsContentInfo.getData();
        // A null or empty page ends paging without touching the adapter.
        if (list == null || list.size() <= 0) {
            this.activity.listView.setHasMore(false);
        } else {
            this.activity.commentAdapter.addItems(list);
            this.activity.commentAdapter.notifyDataSetChanged();
            // A page of fewer than 10 items counts as the last one: 7 comments stop paging, while
            // 10 keep it on.
            if (list.size() < 10) {
                this.activity.listView.setHasMore(false);
            } else {
                this.activity.listView.setHasMore(true);
            }
        }
        this.activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinished() {
        // Runs after success and after failure, so the list always leaves its loading state.
        this.activity.listView.onLoadComplete();
    }
}
