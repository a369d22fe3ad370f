/*
 * Carries one 活动 with its id, cover, title, content, counts, flags and its lists of records and
 * ideas. Only the favorited flag can be changed through this class; every other field is read-only
 * here.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 活动
 */
public class Activity implements Serializable {

	private static final long serialVersionUID = 6733131366023003391L;

	private String id;
	private String cover;
	private String title;
	private String content;
	private int userCount;
	private int type;
	private boolean expired;
	private boolean favorited;
	private List<Record> records;
	private List<Idea> ideas;

	public String getId() {
		return id;
	}

	public String getCover() {
		return cover;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getUserCount() {
		return userCount;
	}

	public int getType() {
		return type;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isFavorited() {
		return favorited;
	}

	/**
	 * The only setter, so the favorite state can be flipped locally after the object is built.
	 */
	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public List<Record> getRecords() {
		return records;
	}

	public List<Idea> getIdeas() {
		return ideas;
	}
}
