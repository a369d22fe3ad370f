/*
 * Carries a list of Comment objects over BaseContentInfo; the same list instance is stored and
 * returned, and it is null until set.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 被采纳的点子点评列表
 *
 */
public class IdeaAdoptedCommentsContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -533435201269792280L;
	private List<Comment> data;

	public List<Comment> getData() {
		return data;
	}

	public void setData(List<Comment> data) {
		this.data = data;
	}
	
	
}
