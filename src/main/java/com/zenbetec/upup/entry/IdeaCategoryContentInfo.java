package com.zenbetec.upup.entry;

/**
 * 点子分类
 *
 */
public class IdeaCategoryContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 2461547700605689291L;
	/**
	 * Holds a single IdeaCategory, not a list of them.
	 */
	private IdeaCategory data;

	public IdeaCategory getData() {
		return data;
	}

	public void setData(IdeaCategory data) {
		this.data = data;
	}
	
	
}
