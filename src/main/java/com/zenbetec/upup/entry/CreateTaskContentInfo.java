/*
 * Wraps one CreateTask as its data field over BaseContentInfo; the field stays null until setData
 * is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 发布点子包任务返回信息
 *
 */
public class CreateTaskContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 4446054052336589175L;
	private CreateTask data;

	public CreateTask getData() {
		return data;
	}
	public void setData(CreateTask data) {
		this.data = data;
	}
}
