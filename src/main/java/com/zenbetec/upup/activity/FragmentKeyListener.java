/*
 * Key listener for IntimacyChartFragment's root view that consumes nothing: returning false lets
 * every key event pass on to other handlers.
 */
package com.zenbetec.upup.activity;

import android.view.KeyEvent;
import android.view.View;

class FragmentKeyListener implements View.OnKeyListener{
	final IntimacyChartFragment fragment;

	FragmentKeyListener(IntimacyChartFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}
}
