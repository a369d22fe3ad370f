package com.zenbetec.upup.entry;

/**
 * 被采纳的点子点评
 *
 */
public class IdeaAdoptedCommentContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -7323659911867848454L;
	/**
	 * Holds a single comment; IdeaAdoptedCommentsContentInfo carries the list form.
	 */
	private IdeaAdoptedComment data;

	public IdeaAdoptedComment getData() {
		return data;
	}

	public void setData(IdeaAdoptedComment data) {
		this.data = data;
	}
	
	
}
