/*
 * Payload for creating a task: user ids, the adopted idea's id, an int task type, time, bonus and
 * remark.
 */
package com.zenbetec.upup.entry.request;

import java.util.List;

/**
 * 创建互动
 */
public class CreateTaskRequest extends BaseRequest {

	private static final long serialVersionUID = -9174287366948936308L;

	private List<String> userIds;
	private String ideaAdoptedId;
	private int taskType;
	private String time;
	/**
	 * The bonus travels as a string; nothing here parses or checks it.
	 */
	private String bonus;
	private String remark;

	/**
	 * The only getter; it returns the stored list itself, so changes made through it reach this
	 * request.
	 */
	public List<String> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}

	public void setIdeaAdoptedId(String ideaAdoptedId) {
		this.ideaAdoptedId = ideaAdoptedId;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
