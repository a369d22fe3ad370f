/*
 * Holds one TaskHome as the data payload of a BaseContentInfo subclass, through a plain getter and
 * setter.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.TaskHome;

public class TaskHomeContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = 4173810064696413628L;
	private TaskHome data;
	public TaskHome getData() {
		return data;
	}
	public void setData(TaskHome data) {
		this.data = data;
	}
	
}
