/*
 * Timeline item read as an Idea when type is 0 and as a Record for any other type; nothing here
 * checks that the matching field is set.
 */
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

	public Idea getIdea() {
		return idea;
	}

	public Record getRecord() {
		return record;
	}
}
