/*
 * BaseContentInfo subclass whose data is a list of UserTimes, assigned directly with no copy or
 * null check.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.UserTimes;

import java.util.List;

public class UserTimesListContentInfo  extends BaseContentInfo{
	private static final long serialVersionUID = -4717823481200751149L;
	private List<UserTimes> data;

	public List<UserTimes> getData() {
		return data;
	}

	public void setData(List<UserTimes> data) {
		this.data = data;
	}
	
}
