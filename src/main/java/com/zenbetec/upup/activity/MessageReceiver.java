/*
 * Broadcast receiver bound to MessageActivity: every broadcast it receives, whatever the intent,
 * makes the activity call refreshNewDots.
 */
package com.zenbetec.upup.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver {
	final MessageActivity activity;

	MessageReceiver(MessageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshNewDots();
	}
}
