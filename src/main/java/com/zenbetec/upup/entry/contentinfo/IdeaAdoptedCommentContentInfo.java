/*
 * Holds one Comment as its data field over BaseContentInfo; getData returns null until setData is
 * called.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Comment;

/**
 * 被采纳的点子点评
 *
 */
public class IdeaAdoptedCommentContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -7323659911867848454L;
	private Comment data;

	public Comment getData() {
		return data;
	}

	public void setData(Comment data) {
		this.data = data;
	}
	
	
}
