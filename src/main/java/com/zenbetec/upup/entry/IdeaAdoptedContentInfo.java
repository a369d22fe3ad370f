/*
 * Holds a single IdeaAdopted as its data field over BaseContentInfo; getData returns null until
 * setData is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 单个被采纳的点子
 *
 */
public class IdeaAdoptedContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 3371681682284635175L;

	private IdeaAdopted data;

	public IdeaAdopted getData() {
		return data;
	}

	public void setData(IdeaAdopted data) {
		this.data = data;
	}
	
	
}
