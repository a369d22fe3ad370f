/*
 * Result of creating a task: the new task's id and a message string, both read-only.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 创建互动的结果
 */
public class CreateTask implements Serializable {

	private static final long serialVersionUID = -6921692654056874783L;

	private String taskId;
	private String msg;

	public String getTaskId() {
		return taskId;
	}

	public String getMsg() {
		return msg;
	}
}
