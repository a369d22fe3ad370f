/*
 * Send-key handler for the comment box of IdeaDetailActivity. Blank input gets a short prompt and
 * stays, and any other text goes to the activity's sendComment.
 */
package com.zenbetec.upup.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

/**
 * Sends the trimmed comment text when the editor reports IME_ACTION_SEND.
 */
class IdeaDetailCommentSubmitListener implements TextView.OnEditorActionListener {
    final IdeaDetailActivity activity;

    IdeaDetailCommentSubmitListener(IdeaDetailActivity ideaDetailActivity) {
        this.activity = ideaDetailActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Any other editor action falls through to the default handling.
        if (action != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        // Trimmed first, so a comment of only spaces is caught as blank.
        String content = this.activity.commentInput.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showShort(this.activity.context, "请输入内容");
            // Consumes the action while leaving the blank input in place.
            return true;
        }
        this.activity.sendComment(content);
        return false;
    }
}
