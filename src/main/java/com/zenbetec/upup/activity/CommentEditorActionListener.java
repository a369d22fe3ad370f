/*
 * Keyboard action handler for the comment box. On the send action it trims the typed text and
 * passes it to sendComment; if the text is empty it shows a short toast instead.
 */
package com.zenbetec.upup.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

class CommentEditorActionListener implements TextView.OnEditorActionListener {

    final RecordDetailActivity activity;

    CommentEditorActionListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String text = activity.commentEditText.getText().toString().trim();
            if (StringUtils.isEmpty(text)) {
                ToastUtil.showShort(activity.context, "请输入内容");
                // Returning true marks an empty send as handled; the other paths return false.
                return true;
            }
            activity.sendComment(text);
            return false;
        } else {
            return false;
        }
    }
}
