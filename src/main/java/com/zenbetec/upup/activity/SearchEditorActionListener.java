/*
 * Runs a user search when the keyboard's search action fires. The trimmed text is stored as the
 * activity's keyword. A non-empty keyword hides the keyboard and loads from 0.
 */
package com.zenbetec.upup.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final UserSearchActivity activity;

	SearchEditorActionListener(final UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			this.activity.keyword = this.activity.searchEditText.getText()
					.toString().trim();
			if (StringUtils.isEmpty(this.activity.keyword)) {
				ToastUtil.showShort(this.activity.activity, "请输入搜索内容");
				handled = true;
			} else {
				this.activity.hideKeyboard();
				this.activity.loadUsers(0);
			}
		}
		// Returns true only when an empty keyword was rejected. A search that starts, and any
		// other action, returns false and leaves the event to default handling.
		return handled;
	}
}
