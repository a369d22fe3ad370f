/*
 * Server response whose data is a list of User, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.User;

import java.util.List;

public class UsersContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 5159709377131406089L;

	private List<User> data;

	public List<User> getData() {
		return data;
	}
}
