/*
 * Paged query for adopted ideas that adds a category id and an int age range to the inherited
 * start offset; ages left unset stay 0.
 */
package com.zenbetec.upup.entry.request;

/**
 * 被采纳的点子列表
 */
public class IdeaAdoptedsRequest extends BaseListRequest {

	private static final long serialVersionUID = -3267754329254884489L;

	private String categoryId;
	private int ageMin;
	private int ageMax;

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setAgeMin(int ageMin) {
		this.ageMin = ageMin;
	}

	public void setAgeMax(int ageMax) {
		this.ageMax = ageMax;
	}
}
