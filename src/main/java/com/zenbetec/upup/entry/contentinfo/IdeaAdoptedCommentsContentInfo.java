package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdoptedComment;

import java.util.List;

/**
 * Response wrapper whose payload is a list of adopted comments; data stays null until set.
 */
public class IdeaAdoptedCommentsContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = -533435201269792280L;
	private List<IdeaAdoptedComment> data;
	
	public List<IdeaAdoptedComment> getData() {
		return data;
	}
	public void setData(List<IdeaAdoptedComment> data) {
		this.data = data;
	}
	
}
