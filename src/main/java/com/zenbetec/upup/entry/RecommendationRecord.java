/*
 * Groups a list of Record objects under an id and title; getRecordList returns the stored list
 * itself, so changes through it reach this object.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐记录
 */
public class RecommendationRecord implements Serializable {

	private static final long serialVersionUID = 774678826663027296L;

	private String id;
	private String title;
	private List<Record> recordList;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public List<Record> getRecordList() {
		return recordList;
	}
}
