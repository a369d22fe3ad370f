/*
 * Carries a list of IdeaAdoptedAge items, the same element type as IdeaAdoptedAgeContentInfo,
 * stored and returned without copying.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 点子年龄分类
 *
 */
public class IdeaAgeContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 4547417742651217346L;
	private List<IdeaAdoptedAge> data;

	public List<IdeaAdoptedAge> getData() {
		return data;
	}

	public void setData(List<IdeaAdoptedAge> data) {
		this.data = data;
	}
}
