/*
 * Holds unread counters per message kind plus a total, as a serializable bean whose int fields
 * default to zero.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

public class MessageUnReadCount implements Serializable{
	/**
	 * Fixed stream version id; altering it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 8801194216482468334L;
	/**
	 * Stored as set, not computed from the other counters here, so it may differ from their sum.
	 */
	private int totalCount;
    private int comentCount;
    private int followerCount;
    private int notifyCount;
    private int remindCount;
    private int taskCount;
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getComentCount() {
		return comentCount;
	}
	public void setComentCount(int comentCount) {
		this.comentCount = comentCount;
	}
	public int getFollowerCount() {
		return followerCount;
	}
	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}
	public int getNotifyCount() {
		return notifyCount;
	}
	public void setNotifyCount(int notifyCount) {
		this.notifyCount = notifyCount;
	}
	public int getRemindCount() {
		return remindCount;
	}
	public void setRemindCount(int remindCount) {
		this.remindCount = remindCount;
	}
	public int getTaskCount() {
		return taskCount;
	}
	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}
}
