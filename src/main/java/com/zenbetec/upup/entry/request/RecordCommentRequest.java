package com.zenbetec.upup.entry.request;

/**
 * 评论记录: a comment on a record, or a reply to replyUserId
 */
public class RecordCommentRequest extends BaseRequest {

	private static final long serialVersionUID = -3021840476250916377L;

	private String recordId;
	private String replyUserId;
	private String text;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setReplyUserId(String replyUserId) {
		this.replyUserId = replyUserId;
	}

	public void setText(String text) {
		this.text = text;
	}
}
