/*
 * BaseContentInfo subclass holding one Idea in data; IdeasContentInfo carries a list instead.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Idea;

public class IdeaContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = -7400381415034475034L;
	private Idea data;

	public Idea getData() {
		return data;
	}

	public void setData(Idea data) {
		this.data = data;
	}
}
