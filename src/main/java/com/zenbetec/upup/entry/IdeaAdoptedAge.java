/*
 * Age range of two read-only ints, minAge and maxAge; the class does not check that minAge is at
 * most maxAge.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 点子年龄分类
 */
public class IdeaAdoptedAge implements Serializable {

	private static final long serialVersionUID = 3017375220482498139L;

	private int minAge;
	private int maxAge;

	public int getMinAge() {
		return minAge;
	}

	public int getMaxAge() {
		return maxAge;
	}
}
