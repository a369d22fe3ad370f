/*
 * Dialog button handler that asks IdeaAdoptedActivity to delete the one comment it was built with,
 * whichever button is routed to it.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.entry.Comment;

class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    final IdeaAdoptedActivity activity;
    /**
     * The comment chosen when the dialog was built, passed on unchanged.
     */
    private final Comment comment;

    DeleteCommentDialogListener(IdeaAdoptedActivity ideaAdoptedActivity, Comment comment) {
        this.activity = ideaAdoptedActivity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteComment(this.comment);
    }
}
