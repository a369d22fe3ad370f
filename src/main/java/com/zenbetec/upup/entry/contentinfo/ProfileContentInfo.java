/*
 * Server response whose data is a single User, read through getData.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.User;

public class ProfileContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = -2206284190624651322L;
	private User data;
	public User getData() {
		return data;
	}
}
