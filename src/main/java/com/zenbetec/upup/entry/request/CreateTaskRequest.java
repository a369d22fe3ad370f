package com.zenbetec.upup.entry.request;

import java.util.List;

/**
 * 创建互动
 */
public class CreateTaskRequest extends BaseRequest {

	private static final long serialVersionUID = -9174287366948936308L;

	private List<String> userIds;

	public List<String> getUserIds() {
		return userIds;
	}
}
