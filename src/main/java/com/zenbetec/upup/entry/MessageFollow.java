/*
 * Read-only publisher identity for a follow message: id, name and avatar kept as flat strings
 * rather than as a User object.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 关注消息
 */
public class MessageFollow implements Serializable {

	private static final long serialVersionUID = 6488255561890694923L;

	private String publisherId;
	private String publisherName;
	private String publisherAvatar;

	public String getPublisherId() {
		return publisherId;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public String getPublisherAvatar() {
		return publisherAvatar;
	}
}
