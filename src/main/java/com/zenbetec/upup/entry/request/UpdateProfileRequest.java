/*
 * Profile update of avatar, name and an int gender; fields left unset stay null, or 0 for gender.
 */
package com.zenbetec.upup.entry.request;

/**
 * 修改资料
 */
public class UpdateProfileRequest extends BaseRequest {

	private static final long serialVersionUID = 7033771630694632063L;

	private String avatar;
	private int gender;
	private String name;

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setName(String name) {
		this.name = name;
	}
}
