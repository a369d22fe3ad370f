/*
 * Wraps one favorited item of any of five kinds, with one getter per kind and a type code saying
 * which getter to read.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 收藏: type 0 点子, 1 被采纳的点子, 2 互动, 3 记录, 4 活动
 */
public class Favorite implements Serializable {

	private static final long serialVersionUID = -3196725921109904760L;

	/**
	 * Nothing here checks that the field matching this code is non-null, or that the other fields
	 * are null.
	 */
	private int type;
	private Idea idea;
	private IdeaAdopted ideaAdopted;
	private Task task;
	private Record record;
	private Activity activity;

	public int getType() {
		return type;
	}

	public Idea getIdea() {
		return idea;
	}

	public IdeaAdopted getIdeaAdopted() {
		return ideaAdopted;
	}

	public Task getTask() {
		return task;
	}

	public Record getRecord() {
		return record;
	}

	public Activity getActivity() {
		return activity;
	}
}
