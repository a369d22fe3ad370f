/*
 * Server response whose data is a single Task, read through getData.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Task;

public class TaskContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -936822361092009825L;

	private Task data;

	public Task getData() {
		return data;
	}
}
