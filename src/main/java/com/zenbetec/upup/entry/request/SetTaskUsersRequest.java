/*
 * Names one task by id and the ids of the users to set on it; the list is stored by reference, not
 * copied.
 */
package com.zenbetec.upup.entry.request;

import java.util.List;

/**
 * 设置互动的参与者
 */
public class SetTaskUsersRequest extends BaseRequest {

	private static final long serialVersionUID = 5260410799360159389L;

	private String id;
	private List<String> userIds;

	public void setId(String id) {
		this.id = id;
	}

	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}
}
