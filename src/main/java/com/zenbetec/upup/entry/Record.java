/*
 * One published record by a user: text, creation time, media URLs, a video cover and comments.
 * Only commentCount and favorited have setters, so they are the only fields that can change after
 * construction.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 记录: recordType 0 图片, 1 视频
 */
public class Record implements Serializable {

	private static final long serialVersionUID = -4843450691681147260L;

	private String id;
	private User user;
	private String text;
	private String createTime;
	/**
	 * Uses the codes above; nothing here ties the code to the contents of resourceUrls or
	 * videoCover.
	 */
	private int recordType;
	private List<String> resourceUrls;
	private String videoCover;
	/**
	 * Stored apart from commentList, so it may differ from commentList.size().
	 */
	private int commentCount;
	private List<Comment> commentList;
	private boolean favorited;

	public String getId() {
		return id;
	}

	public User getUser() {
		return user;
	}

	public String getText() {
		return text;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getRecordType() {
		return recordType;
	}

	public List<String> getResourceUrls() {
		return resourceUrls;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}
}
