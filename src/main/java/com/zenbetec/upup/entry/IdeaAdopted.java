/*
 * Describes an adopted idea with its execute and record guide texts, the users taking part, counts
 * of records and comments, and a comment list. Only commentCount and favorited have setters; every
 * other field is read-only.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 被采纳的点子
 */
public class IdeaAdopted implements Serializable {

	private static final long serialVersionUID = -1566622676683807415L;

	private String id;
	private String title;
	private String text;
	private String image;
	private String executeGuide;
	private String recordGuide;
	/**
	 * Stored apart from playingUsers, so that list need not hold this many users.
	 */
	private int playingCount;
	private List<User> playingUsers;
	private int recordCount;
	/**
	 * Likewise independent of commentList; setCommentCount changes this number alone and leaves
	 * the list untouched.
	 */
	private int commentCount;
	private List<Comment> commentList;
	private boolean favorited;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getImage() {
		return image;
	}

	public String getExecuteGuide() {
		return executeGuide;
	}

	public String getRecordGuide() {
		return recordGuide;
	}

	public int getPlayingCount() {
		return playingCount;
	}

	public List<User> getPlayingUsers() {
		return playingUsers;
	}

	public int getRecordCount() {
		return recordCount;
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
