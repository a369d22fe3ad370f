/*
 * BaseContentInfo subclass whose data is a list of MessageFollow entries, null until set and
 * stored by reference as given.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.MessageFollow;

import java.util.List;

public class MessageFollowContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 8948953267571959502L;
	private List<MessageFollow> data;

	public List<MessageFollow> getData() {
		return data;
	}
	public void setData(List<MessageFollow> data) {
		this.data = data;
	}
	
}
