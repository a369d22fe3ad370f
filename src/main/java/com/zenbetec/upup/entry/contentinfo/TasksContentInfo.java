/*
 * Server response whose data is a list of Task, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Task;

import java.util.List;

public class TasksContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -7393335495003580320L;

	private List<Task> data;

	public List<Task> getData() {
		return data;
	}
}
