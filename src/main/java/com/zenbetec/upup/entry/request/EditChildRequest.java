/*
 * Collects a child's id, name, gender string, birthday and avatar through setters only; each value
 * is stored as given, with no format checks, even on birthday.
 */
package com.zenbetec.upup.entry.request;

/**
 * 添加或修改宝贝: no id adds a child
 */
public class EditChildRequest extends BaseRequest {
	private static final long serialVersionUID = 3470194635127710532L;
	private String id;
	private String name;
	private String genderStr;
	private String birthday;
	private String avatar;
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setGenderStr(String genderStr) {
		this.genderStr = genderStr;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
