/*
 * BaseContentInfo subclass for one IdeaAdopted; IdeaAdoptedsContentInfo is the list form of the
 * same payload.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdopted;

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
