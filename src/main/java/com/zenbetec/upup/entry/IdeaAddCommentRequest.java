/*
 * Request body for adding a comment to an idea, carrying ideaId, replyUserId and text. It also
 * carries currUid, which the BaseRequest constructor fills from App.currentUser at construction
 * time when a user is signed in.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.request.BaseRequest;

/**
 * 增加点子点评请求
 *
 */
public class IdeaAddCommentRequest extends BaseRequest {

	private static final long serialVersionUID = 6647317106862430734L;

	private String ideaId;
	private String replyUserId;
	private String text;
	
	

	public String getIdeaId() {
		return ideaId;
	}

	public void setIdeaId(String ideaId) {
		this.ideaId = ideaId;
	}
	
	public String getReplyUserId() {
		return replyUserId;
	}

	public void setReplyUserId(String replyUserId) {
		this.replyUserId = replyUserId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	
}
