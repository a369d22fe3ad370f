/*
 * Describes one idea with its author, creation time, image, bonus amount and comments. Only
 * commentCount and favorited have setters, so those two are the only fields that can change after
 * the object is built.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 点子
 */
public class Idea implements Serializable {

	private static final long serialVersionUID = -3692030070762553288L;

	private String id;
	private String title;
	private String text;
	private String image;
	private String createTime;
	private User user;
	/**
	 * BigDecimal holds the amount exactly in decimal; compare values with compareTo, because
	 * equals also compares scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal upBonus;
	/**
	 * Kept apart from commentList, so it can differ from commentList.size(); setCommentCount
	 * changes only this number.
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

	public String getCreateTime() {
		return createTime;
	}

	public User getUser() {
		return user;
	}

	public BigDecimal getUpBonus() {
		return upBonus;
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
