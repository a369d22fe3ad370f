/*
 * Paged relation list for one user: adds userId to the start offset inherited from
 * BaseListRequest.
 */
package com.zenbetec.upup.entry.request;

/**
 * 用户关系列表
 */
public class RelationRequest extends BaseListRequest {

	private static final long serialVersionUID = 1762161633485968193L;

	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
