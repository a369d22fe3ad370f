/*
 * Payload for publishing a record, filled through setters only: record type, a permission code,
 * user ids to remind, text, a task id, an activity id and resource URLs. The class has no getters.
 */
package com.zenbetec.upup.entry.request;

import java.util.List;

/**
 * 发布记录
 */
public class AddRecordRequest extends BaseRequest {

	private static final long serialVersionUID = 8363584407979485942L;

	private int recordType;
	private int permission;
	private List<String> remindUserIds;
	private String text;
	private String taskId;
	/**
	 * An array here, while remindUserIds is a List; both setters store the caller's reference
	 * without copying.
	 */
	private String[] resourceUrls;
	private String activityId;

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public void setRemindUserIds(List<String> remindUserIds) {
		this.remindUserIds = remindUserIds;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setResourceUrls(String[] resourceUrls) {
		this.resourceUrls = resourceUrls;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
