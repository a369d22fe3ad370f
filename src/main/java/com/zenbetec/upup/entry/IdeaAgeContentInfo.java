package com.zenbetec.upup.entry;

import java.util.List;

/**
 * 点子年龄分类
 *
 */
public class IdeaAgeContentInfo extends BaseContentInfo {

	/**
	 * Keep this fixed, since changing it breaks reading earlier serialized instances.
	 */
	private static final long serialVersionUID = 4547417742651217346L;
	private List<IdeaAge> data;

	public List<IdeaAge> getData() {
		return data;
	}

	public void setData(List<IdeaAge> data) {
		this.data = data;
	}
}
