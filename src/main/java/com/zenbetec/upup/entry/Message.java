/*
 * One message-list entry: publisher, time, text content and a reference to a record, idea, adopted
 * idea or task, all read-only.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 消息: type 3 记录, 4 点子, 5 被采纳的点子
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 631200871636111610L;

	/**
	 * Only codes 3, 4 and 5 are listed above; task has no listed code, and nothing here checks
	 * which field is set.
	 */
	private int type;
	private User publisher;
	private String time;
	private String content;
	private Record record;
	private Idea idea;
	private IdeaAdopted ideaAdopted;
	private Task task;

	public int getType() {
		return type;
	}

	public User getPublisher() {
		return publisher;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public Record getRecord() {
		return record;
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
}
