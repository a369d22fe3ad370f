/*
 * Read-only record of a comment: two User references, the author in user and the user replied to
 * in replyUser, plus id, text and time strings.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 1876632572181650306L;

	private String id;
	private User user;
	private User replyUser;
	private String text;
	private String time;

	public String getId() {
		return id;
	}

	public User getUser() {
		return user;
	}

	public User getReplyUser() {
		return replyUser;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}
}
