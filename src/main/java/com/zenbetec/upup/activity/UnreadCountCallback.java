/*
 * Handles the unread-count response. The data is stored in App.messageCount first, and only then
 * is a broadcast with a fixed action sent. Each receiver can therefore read the new counts from
 * App when the broadcast arrives.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.MessageUnReadCountContentInfo;

/**
 * Keeps the fetched unread counts in App.messageCount and tells the receivers that wait for
 * "com.zenbetec.upup.message_unread_count".
 */
class UnreadCountCallback extends ResultHandler<MessageUnReadCountContentInfo> {

	/**
	 * Kept here to send the broadcast; the base class is given the same context.
	 */
	private final Context context;

	UnreadCountCallback(Context context, Class<MessageUnReadCountContentInfo> clazz) {
		super(context, clazz);
		this.context = context;
	}

	@Override
	public void onSuccess(MessageUnReadCountContentInfo result) {
		App.messageCount = result.getData();
		context.sendBroadcast(new Intent("com.zenbetec.upup.message_unread_count"));
	}
}
