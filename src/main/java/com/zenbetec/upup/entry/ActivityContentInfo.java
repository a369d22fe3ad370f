/*
 * Carries one Activity as its data field, on top of BaseContentInfo; getData returns null until
 * setData is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 获取活动内容
 *
 */
public class ActivityContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -5324232571091998667L;
	private Activity data;
	public Activity getData() {
		return data;
	}
	public void setData(Activity data) {
		this.data = data;
	}
}
