package com.zenbetec.upup.entry.request;

/**
 * 删除评论; DeleteChildClickListener sends it to delete a child as well
 */
public class DeleteCommentRequest extends BaseRequest {

	private static final long serialVersionUID = -5659905464375259376L;

	private String id;

	public void setId(String id) {
		this.id = id;
	}
}
