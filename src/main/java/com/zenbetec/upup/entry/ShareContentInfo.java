/*
 * Carries one Share as its data field over BaseContentInfo; getData returns null until setData is
 * called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 分享
 *
 */
public class ShareContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 4256394903116517857L;
	private Share data;

	public Share getData() {
		return data;
	}

	public void setData(Share data) {
		this.data = data;
	}
	
	
}
