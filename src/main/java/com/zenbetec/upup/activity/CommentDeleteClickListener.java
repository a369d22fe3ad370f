/*
 * Dialog button listener bound to one comment; on click it passes that comment to the detail
 * activity's deleteComment and ignores which button fired.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.entry.Comment;

class CommentDeleteClickListener implements DialogInterface.OnClickListener {

    final RecordDetailActivity activity;

    private final Comment comment;

    CommentDeleteClickListener(RecordDetailActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteComment(this.comment);
    }
}
