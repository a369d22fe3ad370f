package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.request.BaseRequest;

/**
 * 提出的点子: its text, its picture's key, and the campaign it is proposed for (may be null)
 */
public class AddIdea extends BaseRequest {

	private static final long serialVersionUID = -8907186339906318643L;

	private String text;
	private String image;
	private String activityId;

	public void setText(String text) {
		this.text = text;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
