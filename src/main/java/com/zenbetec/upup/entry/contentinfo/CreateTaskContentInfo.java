/*
 * Adds to BaseContentInfo a data field carrying one CreateTask, read and written through plain
 * accessors.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.CreateTask;

public class CreateTaskContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 4446054052336589175L;
	private CreateTask data;

	public CreateTask getData() {
		return data;
	}

	public void setData(CreateTask data) {
		this.data = data;
	}
	
}
