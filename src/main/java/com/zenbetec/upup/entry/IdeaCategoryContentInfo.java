package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 点子分类
 *
 */
public class IdeaCategoryContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 2461547700605689291L;
	/**
	 * Holds a single IdeaAdoptedCategory, not a list of them.
	 */
	private IdeaAdoptedCategory data;

	public IdeaAdoptedCategory getData() {
		return data;
	}

	public void setData(IdeaAdoptedCategory data) {
		this.data = data;
	}
	
	
}
