/*
 * Read-only child profile of id, name, avatar, a gender string and a birthday string; every field
 * is private with only a getter, so nothing in this class changes them.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 孩子
 */
public class Child implements Serializable {

	private static final long serialVersionUID = 4590918294016240934L;

	private String id;
	private String name;
	private String avatar;
	private String genderStr;
	private String birthday;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getGenderStr() {
		return genderStr;
	}

	public String getBirthday() {
		return birthday;
	}
}
