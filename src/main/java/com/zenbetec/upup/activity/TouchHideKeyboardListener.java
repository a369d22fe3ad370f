/*
 * Applies the same touch rule to IdeaAdoptedActivity. A press while the layout looks squeezed by
 * the keyboard clears the comment input, its hint and the reply target, then hides the keyboard. A
 * release is turned into a click.
 */
package com.zenbetec.upup.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenbetec.upup.util.ScreenUtil;

class TouchHideKeyboardListener implements View.OnTouchListener {
    final IdeaAdoptedActivity activity;

    TouchHideKeyboardListener(IdeaAdoptedActivity ideaAdoptedActivity) {
        this.activity = ideaAdoptedActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int screenHeight = ScreenUtil.getScreenHeight(this.activity.context);
                // The views take less than two thirds of the screen while the keyboard is shown
                if (this.activity.titleBar.getHeight() + this.activity.commentInput.getHeight() + view.getHeight() < screenHeight - (screenHeight / 3)) {
                    // The hint, the text and the reply target are cleared together, so the comment
                    // box returns to its empty state.
                    this.activity.commentInput.setHint(null);
                    this.activity.commentInput.setText(null);
                    this.activity.replyComment = null;
                    this.activity.hideKeyboard();
                    // The press is consumed only here; otherwise false lets it reach the view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                break;
        }
        return false;
    }
}
