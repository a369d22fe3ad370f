/*
 * Holds one IdeaAdoptedCategory, not a list, as its data field over BaseContentInfo; getData
 * returns null until setData is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 被采纳的点子点子分类
 *
 */
public class IdeaAdoptedCategoryContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 2461547700605689291L;
	private IdeaAdoptedCategory data;

	public IdeaAdoptedCategory getData() {
		return data;
	}

	public void setData(IdeaAdoptedCategory data) {
		this.data = data;
	}
	
	
}
