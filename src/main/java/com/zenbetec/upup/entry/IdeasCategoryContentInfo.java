/*
 * Carries a list of IdeaAdoptedCategory items over BaseContentInfo; the list is stored and
 * returned as passed in, and is null until set.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 点子标签分类
 *
 */
public class IdeasCategoryContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -8932577374318383083L;

	private List<IdeaAdoptedCategory> data;

	public List<IdeaAdoptedCategory> getData() {
		return data;
	}

	public void setData(List<IdeaAdoptedCategory> data) {
		this.data = data;
	}
	
}
