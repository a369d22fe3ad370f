/*
 * BaseContentInfo subclass carrying one MessageUnReadCount, so the total and every per-kind unread
 * counter arrive together in data.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.MessageUnReadCount;

public class MessageUnReadCountContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = -7633189150407146700L;
	private MessageUnReadCount data;
	
	public MessageUnReadCount getData() {
		return data;
	}
	public void setData(MessageUnReadCount data) {
		this.data = data;
	}
}
