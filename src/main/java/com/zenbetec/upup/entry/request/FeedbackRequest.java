/*
 * Feedback request holding a single content string, set through setContent, with no length check.
 */
package com.zenbetec.upup.entry.request;

/**
 * 意见反馈
 */
public class FeedbackRequest extends BaseRequest {
	private static final long serialVersionUID = -2284630517443021659L;
	private String content;
	public void setContent(String content) {
		this.content = content;
	}
}
