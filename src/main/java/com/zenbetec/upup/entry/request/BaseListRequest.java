package com.zenbetec.upup.entry.request;

/**
 * 分页请求: start is the number of items already loaded
 */
public class BaseListRequest extends BaseRequest {

	private static final long serialVersionUID = -7908305574789156559L;

	private int start;

	public void setStart(int start) {
		this.start = start;
	}
}
