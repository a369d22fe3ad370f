/*
 * BaseContentInfo subclass whose data is a list of IdeaAdopted, the plural counterpart of
 * IdeaAdoptedContentInfo.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdopted;

import java.util.List;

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
