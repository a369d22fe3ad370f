/*
 * Read-only pair of a category id and its title, with no other state or behavior.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 点子分类
 */
public class IdeaAdoptedCategory implements Serializable {

	private static final long serialVersionUID = 9077926645179537627L;

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
