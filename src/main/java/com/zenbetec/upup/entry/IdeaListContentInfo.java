/*
 * Carries a list of IdeaAdopted items over BaseContentInfo; setData stores the caller's list
 * itself, and getData returns it, or null.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 点子列表返回信息
 *
 */
public class IdeaListContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 1466741157645412869L;
	
	private List<IdeaAdopted> data;

	public List<IdeaAdopted> getData() {
		return data;
	}

	public void setData(List<IdeaAdopted> data) {
		this.data = data;
	}
	
}
