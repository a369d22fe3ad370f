/*
 * BaseContentInfo subclass whose data is a list of UserIntimacy, held by reference exactly as set,
 * null included.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.UserIntimacy;

import java.util.List;

public class UserIntimacysContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 8503502366427413163L;
	private List<UserIntimacy> data;

	public List<UserIntimacy> getData() {
		return data;
	}

	public void setData(List<UserIntimacy> data) {
		this.data = data;
	}
}
