/*
 * Extends EditText so that the back key is caught before the input method handles it and passed to
 * the hosting IdeaAdoptedListActivity's onKeyDown, while all other keys take the normal pre-IME
 * path. It also stores a layout-change listener set through setOnLayoutChanged.
 */
package com.zenbetec.upup.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zenbetec.upup.activity.IdeaAdoptedListActivity;

@SuppressLint("WrongCall")
public class XEditText extends EditText {
	s layoutChangedListener;

	public XEditText(Context context) {
		super(context);
	}

	public void setOnLayoutChanged(s layoutChangedListener) {
		this.layoutChangedListener = layoutChangedListener;
	}

	public XEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// The back key is handed to the hosting activity before the IME sees it
		boolean result = true;
		int key = event.getKeyCode();
		if (key == KeyEvent.KEYCODE_BACK) {
			// The cast requires the view's context to be that activity; in any other context it
			// throws ClassCastException.
			IdeaAdoptedListActivity activity = (IdeaAdoptedListActivity) getContext();
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
			// The event's action is not checked, so both the press and the release reach
			// onKeyDown; returning true keeps the IME from seeing either.
			result = true;
		} else {
			result = super.dispatchKeyEventPreIme(event);
		}
		return result;
	}

}
