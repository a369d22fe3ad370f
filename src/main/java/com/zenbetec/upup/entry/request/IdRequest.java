package com.zenbetec.upup.entry.request;

/**
 * 按id请求: one item, or a page of what belongs to it
 */
public class IdRequest extends BaseListRequest {

	private static final long serialVersionUID = 2079143310583924131L;

	private String id;

	public void setId(String id) {
		this.id = id;
	}
}
