package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 关注消息
 */
public class MessageFollow implements Serializable {

	private static final long serialVersionUID = 6488255561890694923L;

	private String publisherId;

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}
}
