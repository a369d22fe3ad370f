/*
 * Dialog button listener bound to one comment. Whatever the button index, a click asks
 * IdeaDetailActivity to delete that comment.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.entry.Comment;

class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
	final IdeaDetailActivity activity;
	private final Comment comment;

	CommentDeleteConfirmListener(IdeaDetailActivity activity, Comment comment) {
		this.activity=activity;
		this.comment=comment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteComment(comment);
	}
}
