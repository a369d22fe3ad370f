/*
 * UserHomeFragment registers this receiver in onResume and unregisters it in onStop, so the
 * message icon changes only while that fragment is resumed.
 */
package com.zenbetec.upup.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;

/**
 * Swaps the message icon based on App.messageCount. The broadcast's own contents are ignored.
 */
class UnreadCountReceiver extends BroadcastReceiver {

	final UserHomeFragment fragment;

	UnreadCountReceiver(final UserHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any positive total shows the unread icon. Zero or less restores the plain icon.
		if (App.messageCount.getTotalCount() > 0) {
			this.fragment.messageIcon
					.setImageResource(R.drawable.btn_message_unread);
		} else {
			this.fragment.messageIcon.setImageResource(R.drawable.btn_message);
		}
	}
}
