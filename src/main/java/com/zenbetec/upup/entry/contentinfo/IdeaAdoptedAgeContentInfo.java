/*
 * BaseContentInfo subclass whose data is a list of IdeaAdoptedAge items, stored as given, null or
 * empty included.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaAdoptedAge;

import java.util.List;

public class IdeaAdoptedAgeContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 4547417742651217346L;
	private List<IdeaAdoptedAge> data;

	public List<IdeaAdoptedAge> getData() {
		return data;
	}

	public void setData(List<IdeaAdoptedAge> data) {
		this.data = data;
	}
}
