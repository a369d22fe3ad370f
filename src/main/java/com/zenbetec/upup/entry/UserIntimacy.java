/*
 * One intimacy entry: a time string, a type code (0 is the only one listed), a Record and the int
 * intimacy value.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 亲密值记录: type 0 记录
 */
public class UserIntimacy implements Serializable {

	private static final long serialVersionUID = -7784265853106150709L;

	private String time;
	private int type;
	private Record record;
	private int intimacy;

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public Record getRecord() {
		return record;
	}

	public int getIntimacy() {
		return intimacy;
	}
}
