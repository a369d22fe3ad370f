/*
 * Carries a single IdeaAdoptedCategory in data, unlike IdeasCategoryContentInfo, which carries a
 * list of them.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdoptedCategory;

public class IdeaAdoptedCategoryContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 2461547700605689291L;
	private IdeaAdoptedCategory data;

	public IdeaAdoptedCategory getData() {
		return data;
	}

	public void setData(IdeaAdoptedCategory data) {
		this.data = data;
	}
}
