package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 消息: type 3 记录, 4 点子, 5 被采纳的点子
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 631200871636111610L;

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

	public void setType(int type) {
		this.type = type;
	}

	public User getPublisher() {
		return publisher;
	}

	public void setPublisher(User publisher) {
		this.publisher = publisher;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Record getRecord() {
		return record;
	}

	public void setRecord(Record record) {
		this.record = record;
	}

	public Idea getIdea() {
		return idea;
	}

	public void setIdea(Idea idea) {
		this.idea = idea;
	}

	public IdeaAdopted getIdeaAdopted() {
		return ideaAdopted;
	}

	public void setIdeaAdopted(IdeaAdopted ideaAdopted) {
		this.ideaAdopted = ideaAdopted;
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}
}
