/*
 * BaseContentInfo subclass whose data is a list of IdeaAdoptedCategory, the list form of
 * IdeaAdoptedCategoryContentInfo's single value.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdoptedCategory;

import java.util.List;

public class IdeasCategoryContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = -8932577374318383083L;
	private List<IdeaAdoptedCategory> data;

	public List<IdeaAdoptedCategory> getData() {
		return data;
	}

	public void setData(List<IdeaAdoptedCategory> data) {
		this.data = data;
	}
}
