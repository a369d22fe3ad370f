/*
 * Server response whose data is a list of Message, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Message;

import java.util.List;

public class MessagesContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -6751098630149703119L;

	private List<Message> data;

	public List<Message> getData() {
		return data;
	}
}
