/*
 * Carries a list of IdeaAdoptedAge items over BaseContentInfo; the list is stored and returned as
 * given, without copying, and is null until set.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 被采纳的点子年龄分类
 *
 */
public class IdeaAdoptedAgeContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 4547417742651217346L;
	private List<IdeaAdoptedAge> data;

	public List<IdeaAdoptedAge> getData() {
		return data;
	}

	public void setData(List<IdeaAdoptedAge> data) {
		this.data = data;
	}
}
