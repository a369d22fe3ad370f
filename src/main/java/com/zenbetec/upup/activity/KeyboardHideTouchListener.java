/*
 * Touch listener for the record detail content. On a press, when the measured heights suggest the
 * soft keyboard is open, it hides the keyboard and clears the comment box, its hint and the reply
 * target. On a release it forwards the touch to performClick.
 */
package com.zenbetec.upup.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenbetec.upup.util.ScreenUtil;

class KeyboardHideTouchListener implements View.OnTouchListener {

    final RecordDetailActivity activity;

    KeyboardHideTouchListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int screenHeight = ScreenUtil.getScreenHeight(activity.context);
                // content shorter than two thirds of the screen: the soft keyboard is showing
                if (v.getHeight() + activity.inputBar.getHeight() + activity.commentEditText.getHeight() < screenHeight - screenHeight / 3) {
                    activity.commentEditText.setHint(null);
                    activity.commentEditText.setText(null);
                    activity.replyTo = null;
                    activity.hideKeyboard();
                    // Returning true marks this press handled; every other path returns false.
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                v.performClick();
                break;
        }
        return false;
    }
}
