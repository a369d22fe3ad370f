/*
 * Carries a list of IdeaAdopted items over BaseContentInfo; the list is kept and handed back as
 * given, and is null until set.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 被采纳的点子列表
 *
 */
public class IdeaAdoptedsContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 1466741157645412869L;
	private List<IdeaAdopted> data;

	public List<IdeaAdopted> getData() {
		return data;
	}

	public void setData(List<IdeaAdopted> data) {
		this.data = data;
	}
	
	
}
