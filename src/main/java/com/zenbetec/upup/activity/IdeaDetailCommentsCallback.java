/*
 * Appends a further page of comments to IdeaDetailActivity's list. A non-empty page is added and
 * the adapter refreshed, then the list is made visible. onFinished only ends the list's load state
 * and leaves the loading indicator alone.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;

import java.util.List;

class IdeaDetailCommentsCallback extends ResultHandler<CommentsContentInfo> {
	final IdeaDetailActivity activity;

	IdeaDetailCommentsCallback(IdeaDetailActivity activity, Context context, Class cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(CommentsContentInfo response) {
		List<Comment> comments = response.getData();
		if (comments != null && comments.size() > 0) {
			activity.commentAdapter.addItems(comments);
			activity.commentAdapter.notifyDataSetChanged();
			// Fewer than 10 comments marks the end of paging, for example 4 turns it off while 10
			// keeps it on. A null or empty page also ends paging.
			if (comments.size() < 10) {
				activity.listView.setHasMore(false);
			} else {
				activity.listView.setHasMore(true);
			}
		} else {
			activity.listView.setHasMore(false);
		}
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
	}
}
