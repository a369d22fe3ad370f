/*
 * Holds a list of Comment objects as the data payload on top of BaseContentInfo; the list is
 * stored and returned by reference, with no copy.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Comment;

import java.util.List;

public class IdeaAdoptedCommentsContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = -533435201269792280L;
	private List<Comment> data;
	
	public List<Comment> getData() {
		return data;
	}
	public void setData(List<Comment> data) {
		this.data = data;
	}
	
}
