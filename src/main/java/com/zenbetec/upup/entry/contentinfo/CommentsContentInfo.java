/*
 * Server response whose data is a list of Comment, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Comment;

import java.util.List;

public class CommentsContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 5997889662417905292L;

	private List<Comment> data;

	public List<Comment> getData() {
		return data;
	}
}
