package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 用户时光: type 0 点子, 其他 记录
 */
public class UserTimes implements Serializable {

	private static final long serialVersionUID = -6307956687872664034L;

	private int type;
	private Idea idea;
	private Record record;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Idea getIdea() {
		return idea;
	}

	public void setIdea(Idea idea) {
		this.idea = idea;
	}

	public Record getRecord() {
		return record;
	}

	public void setRecord(Record record) {
		this.record = record;
	}
}
